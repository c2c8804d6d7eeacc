/*
 * Request handler whose createProvider builds a new AddCandidateRecord on every call.
 */
package unnamed;

final class CampaignDetailFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new AddCandidateRecord();
    }
}
