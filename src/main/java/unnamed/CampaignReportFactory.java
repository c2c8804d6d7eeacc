/*
 * Request handler whose createProvider builds a new UpdateApprovingStatus on every call.
 */
package unnamed;

final class CampaignReportFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new UpdateApprovingStatus();
    }
}
