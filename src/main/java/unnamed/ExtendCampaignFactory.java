/*
 * Request handler whose createProvider builds a new ExtendCampaignApi on every call.
 */
package unnamed;

final class ExtendCampaignFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ExtendCampaignApi();
    }
}
