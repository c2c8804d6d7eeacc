/*
 * Request handler whose createProvider builds a new ApplyCampaignApi on every call.
 */
package unnamed;

final class CvUploadFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ApplyCampaignApi();
    }
}
