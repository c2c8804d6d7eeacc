package unnamed;

final class EmployeeDataFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ListEmployeeHandler();
    }
}
