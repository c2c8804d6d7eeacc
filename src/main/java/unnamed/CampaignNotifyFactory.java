/*
 * Request handler whose createProvider builds a new GetCandidateNote on every call.
 */
package unnamed;

final class CampaignNotifyFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new GetCandidateNote();
    }
}
