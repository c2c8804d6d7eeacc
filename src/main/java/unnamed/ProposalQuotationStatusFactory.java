/*
 * Request handler that returns a new QuotationStatusRequest per createProvider call.
 */
package unnamed;

final class ProposalQuotationStatusFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new QuotationStatusRequest();
    }
}
