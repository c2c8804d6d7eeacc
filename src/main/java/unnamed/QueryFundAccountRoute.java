/*
 * Route whose createProvider returns a new ListFundAccountsAction on every call.
 */
package unnamed;

final class QueryFundAccountRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new ListFundAccountsAction();
    }
}
