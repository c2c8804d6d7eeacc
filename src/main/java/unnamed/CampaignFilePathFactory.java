/*
 * Request handler whose createProvider builds a new CampaignFileApi on every call.
 */
package unnamed;

final class CampaignFilePathFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new CampaignFileApi();
    }
}
