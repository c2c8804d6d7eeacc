/*
 * Request handler whose createProvider builds a new SetReviewSalary on every call.
 */
package unnamed;

final class CampaignUpdateFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SetReviewSalary();
    }
}
