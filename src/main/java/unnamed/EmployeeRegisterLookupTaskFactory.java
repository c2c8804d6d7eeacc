package unnamed;

final class EmployeeRegisterLookupTaskFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new EmployeeRegisterLookupTask();
    }
}
