package unnamed;

/**
 * Returns a new UpdateTransactionMoney provider on every createProvider call.
 */
final class ComponentFactoryE extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new UpdateTransactionMoney();
    }
}
