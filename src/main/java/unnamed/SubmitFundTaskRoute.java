/*
 * Route whose createProvider returns a new SubmitFundTask on every call.
 */
package unnamed;

public final class SubmitFundTaskRoute extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SubmitFundTask();
    }
}
