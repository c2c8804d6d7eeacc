package unnamed;

/**
 * Returns a new ExpenseStatusRequest provider on every createProvider call.
 */
final class ComponentFactoryLl extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ExpenseStatusRequest();
    }
}
