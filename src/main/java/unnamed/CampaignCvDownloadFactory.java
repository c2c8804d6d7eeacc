/*
 * Request handler whose createProvider builds a new CvFileLinkApi on every call.
 */
package unnamed;

final class CampaignCvDownloadFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new CvFileLinkApi();
    }
}
