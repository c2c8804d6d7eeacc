/*
 * Request handler whose createProvider builds a new SetRoundResult on every call.
 */
package unnamed;

final class CampaignExportFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SetRoundResult();
    }
}
