package unnamed;

final class RegisterLoginTaskFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new RegisterLoginTask();
    }
}
