package unnamed;

final class LoginActionFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new LoginAction();
    }
}
