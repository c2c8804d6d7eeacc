package unnamed;

final class EmployeeFileUrlTaskFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new EmployeeFileUrlTask();
    }
}
