package unnamed;

/**
 * Returns a new PayableTransactionQuery provider on every createProvider call.
 */
final class ComponentFactoryS extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new PayableTransactionQuery();
    }
}
