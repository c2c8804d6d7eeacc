/*
 * Request handler whose createProvider builds a new UpdateCampaignStatusApi on every call.
 */
package unnamed;

final class UpdateCampaignStatusFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new UpdateCampaignStatusApi();
    }
}
