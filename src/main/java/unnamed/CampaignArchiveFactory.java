/*
 * Request handler whose createProvider builds a new SetResultStatus on every call.
 */
package unnamed;

final class CampaignArchiveFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SetResultStatus();
    }
}
