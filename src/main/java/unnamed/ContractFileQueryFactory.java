package unnamed;

/**
 * Returns a new ContractFileQuery provider on every createProvider call.
 */
final class ContractFileQueryFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ContractFileQuery();
    }
}
