package unnamed;

/**
 * Returns a new GetContractFile provider on every createProvider call.
 */
final class ComponentFactoryM extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new GetContractFile();
    }
}
