/*
 * Request handler whose createProvider builds a new CreateCampaignApi on every call.
 */
package unnamed;

final class CreateCampaignFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new CreateCampaignApi();
    }
}
