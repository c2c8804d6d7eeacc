/*
 * Request handler whose createProvider builds a new SetScreeningFlag on every call.
 */
package unnamed;

final class CampaignDeleteFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SetScreeningFlag();
    }
}
