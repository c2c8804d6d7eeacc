/*
 * Route whose createProvider returns a new UpdateCryptoWalletAction on every call.
 */
package unnamed;

final class UpdateCryptoWalletRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new UpdateCryptoWalletAction();
    }
}
