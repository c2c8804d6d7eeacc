/*
 * Route whose createProvider returns a new CreateEWalletAction on every call.
 */
package unnamed;

final class CreateEwalletRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new CreateEWalletAction();
    }
}
