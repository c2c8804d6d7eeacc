/*
 * Request handler that returns a new QuotationSupplierRequest per createProvider call.
 */
package unnamed;

final class ProposalQuotationMainFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new QuotationSupplierRequest();
    }
}
