package unnamed;

/**
 * Returns a new SetContractFile provider on every createProvider call.
 */
final class ComponentFactoryN extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SetContractFile();
    }
}
