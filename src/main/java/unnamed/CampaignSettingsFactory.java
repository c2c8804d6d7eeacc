/*
 * Request handler whose createProvider builds a new GetCampaignFile on every call.
 */
package unnamed;

final class CampaignSettingsFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new GetCampaignFile();
    }
}
