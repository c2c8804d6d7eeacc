/*
 * Request handler whose createProvider builds a new GetScorecardFile on every call.
 */
package unnamed;

final class CampaignHistoryFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new GetScorecardFile();
    }
}
