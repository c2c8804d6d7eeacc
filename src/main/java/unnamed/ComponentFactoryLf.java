package unnamed;

/**
 * Returns a new ExpenseFilePathRequest provider on every createProvider call.
 */
final class ComponentFactoryLf extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ExpenseFilePathRequest();
    }
}
