package unnamed;

final class EmployeeListActionFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new EmployeeListAction();
    }
}
