/*
 * Route whose createProvider returns a new FundAccountClosingUpdate on every call.
 */
package unnamed;

final class QuarterEndUpdateRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new FundAccountClosingUpdate();
    }
}
