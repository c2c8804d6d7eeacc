/*
 * Route whose createProvider returns a new SubmitFundCommand on every call.
 */
package unnamed;

public final class SubmitFundCommandRoute extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SubmitFundCommand();
    }
}
