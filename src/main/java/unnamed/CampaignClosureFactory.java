/*
 * Request handler whose createProvider builds a new SaveScorecard on every call.
 */
package unnamed;

final class CampaignClosureFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SaveScorecard();
    }
}
