package unnamed;

/**
 * Returns a new CreateExpense provider on every createProvider call.
 */
final class ComponentFactoryB extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new CreateExpense();
    }
}
