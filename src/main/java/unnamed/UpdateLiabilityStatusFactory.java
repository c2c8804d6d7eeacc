package unnamed;

/**
 * Returns a new UpdateLiabilityStatus provider on every createProvider call.
 */
final class UpdateLiabilityStatusFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new UpdateLiabilityStatus();
    }
}
