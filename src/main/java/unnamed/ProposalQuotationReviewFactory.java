/*
 * Request handler that returns a new ApproveQuotation per createProvider call.
 */
package unnamed;

final class ProposalQuotationReviewFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ApproveQuotation();
    }
}
