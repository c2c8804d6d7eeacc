package unnamed;

final class RegisterUpdateTaskFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new RegisterUpdateTask();
    }
}
