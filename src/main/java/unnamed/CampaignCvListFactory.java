/*
 * Request handler whose createProvider builds a new CvDetailApi on every call.
 */
package unnamed;

final class CampaignCvListFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new CvDetailApi();
    }
}
