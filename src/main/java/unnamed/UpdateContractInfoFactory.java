package unnamed;

/**
 * Returns a new UpdateContractInfo provider on every createProvider call.
 */
final class UpdateContractInfoFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new UpdateContractInfo();
    }
}
