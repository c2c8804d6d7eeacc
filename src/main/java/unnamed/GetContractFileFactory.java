package unnamed;

/**
 * Returns a new GetContractFile provider on every createProvider call.
 */
final class GetContractFileFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new GetContractFile();
    }
}
