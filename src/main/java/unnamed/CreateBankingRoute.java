/*
 * Route whose createProvider returns a new BankFundAccountCreator on every call.
 */
package unnamed;

final class CreateBankingRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new BankFundAccountCreator();
    }
}
