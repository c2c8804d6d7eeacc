/*
 * Route whose createProvider returns a new CreateBankAccountAction on every call.
 */
package unnamed;

final class UpdateInfoBankRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new CreateBankAccountAction();
    }
}
