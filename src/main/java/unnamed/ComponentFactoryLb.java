package unnamed;

/**
 * Returns a new ExpenseCreateRequest provider on every createProvider call.
 */
final class ComponentFactoryLb extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ExpenseCreateRequest();
    }
}
