/*
 * Route whose createProvider returns a new SubmitFundListQuery on every call.
 */
package unnamed;

public final class SubmitFundListQueryRoute extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SubmitFundListQuery();
    }
}
