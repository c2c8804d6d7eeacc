/*
 * Request handler that returns a new UpdateProposalDetails per createProvider call.
 */
package unnamed;

final class ProposalQuotationCreateFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new UpdateProposalDetails();
    }
}
