package unnamed;

/**
 * Returns a new SetContractFile provider on every createProvider call.
 */
final class SetContractFileFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SetContractFile();
    }
}
