package unnamed;

/**
 * Returns a new ExpenseUpdateRequest provider on every createProvider call.
 */
final class ComponentFactoryLk extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ExpenseUpdateRequest();
    }
}
