package unnamed;

/**
 * Returns a new ExpenseListRequest provider on every createProvider call.
 */
final class ComponentFactoryLj extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ExpenseListRequest();
    }
}
