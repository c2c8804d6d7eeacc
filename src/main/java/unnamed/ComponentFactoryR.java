package unnamed;

/**
 * Returns a new GetTransactionDetail provider on every createProvider call.
 */
final class ComponentFactoryR extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new GetTransactionDetail();
    }
}
