/*
 * Route whose createProvider returns a new UpdateEWalletAction on every call.
 */
package unnamed;

final class UpdateInfoEwalletRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new UpdateEWalletAction();
    }
}
