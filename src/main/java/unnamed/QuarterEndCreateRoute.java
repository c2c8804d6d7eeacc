/*
 * Route whose createProvider returns a new FundAccountClosingCreate on every call.
 */
package unnamed;

final class QuarterEndCreateRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new FundAccountClosingCreate();
    }
}
