package unnamed;

/**
 * Factory whose createProvider returns a fresh LoginHandler each call.
 */
public final class LoginHandlerFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new LoginHandler();
    }
}
