/*
 * Request handler whose createProvider builds a new ListCandidateRecords on every call.
 */
package unnamed;

final class CampaignListFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ListCandidateRecords();
    }
}
