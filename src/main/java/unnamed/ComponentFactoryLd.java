package unnamed;

/**
 * Returns a new ExpenseDetailTypeTwo provider on every createProvider call.
 */
final class ComponentFactoryLd extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ExpenseDetailTypeTwo();
    }
}
