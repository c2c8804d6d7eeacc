/*
 * Route whose createProvider returns a new SubmitFundVersionSync on every call.
 */
package unnamed;

public final class SubmitFundVersionSyncRoute extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SubmitFundVersionSync();
    }
}
