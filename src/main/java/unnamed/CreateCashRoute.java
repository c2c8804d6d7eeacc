/*
 * Route whose createProvider returns a new CashFundAccountCreator on every call.
 */
package unnamed;

final class CreateCashRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new CashFundAccountCreator();
    }
}
