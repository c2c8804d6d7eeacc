/*
 * Request handler whose createProvider builds a new CvFileApi on every call.
 */
package unnamed;

final class CampaignViewFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new CvFileApi();
    }
}
