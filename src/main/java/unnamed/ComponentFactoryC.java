package unnamed;

/**
 * Returns a new UpdateTransactionStatus provider on every createProvider call.
 */
final class ComponentFactoryC extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new UpdateTransactionStatus();
    }
}
