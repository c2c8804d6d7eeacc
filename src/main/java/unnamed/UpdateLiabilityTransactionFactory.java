/*
 * Request handler that returns a new UpdateLiabilityTransaction per createProvider call.
 */
package unnamed;

final class UpdateLiabilityTransactionFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new UpdateLiabilityTransaction();
    }
}
