package unnamed;

/**
 * Returns a new FixTransactionFrontend provider on every createProvider call.
 */
final class ComponentFactoryP extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new FixTransactionFrontend();
    }
}
