/*
 * Request handler whose createProvider builds a new SetRecruiterAssignment on every call.
 */
package unnamed;

final class CampaignStatsFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SetRecruiterAssignment();
    }
}
