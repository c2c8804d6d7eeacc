/*
 * Request handler that returns a new QuotationListQuery per createProvider call.
 */
package unnamed;

final class ProposalQuotationQueryFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new QuotationListQuery();
    }
}
