package unnamed;

final class EmployeeFileWriteTask2Factory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new EmployeeFileWriteTask2();
    }
}
