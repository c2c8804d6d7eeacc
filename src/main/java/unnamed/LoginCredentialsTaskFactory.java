package unnamed;

final class LoginCredentialsTaskFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new LoginCredentialsTask();
    }
}
