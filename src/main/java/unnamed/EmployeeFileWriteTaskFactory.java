package unnamed;

final class EmployeeFileWriteTaskFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new EmployeeFileWriteTask();
    }
}
