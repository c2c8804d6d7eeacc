package unnamed;

final class EmployeeDataQueryTaskFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new EmployeeDataQueryTask();
    }
}
