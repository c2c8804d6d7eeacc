/*
 * Factory whose createProvider returns a fresh ChangePasswordHandler each call.
 */
package unnamed;

public final class ChangePasswordHandlerFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ChangePasswordHandler();
    }
}
