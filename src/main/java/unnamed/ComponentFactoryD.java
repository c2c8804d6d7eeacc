package unnamed;

/**
 * Returns a new UpdateTransactionInfo provider on every createProvider call.
 */
final class ComponentFactoryD extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new UpdateTransactionInfo();
    }
}
