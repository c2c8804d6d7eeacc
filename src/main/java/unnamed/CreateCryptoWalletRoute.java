/*
 * Route whose createProvider returns a new CreateCryptoWalletAction on every call.
 */
package unnamed;

final class CreateCryptoWalletRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new CreateCryptoWalletAction();
    }
}
