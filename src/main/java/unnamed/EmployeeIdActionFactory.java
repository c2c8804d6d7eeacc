package unnamed;

final class EmployeeIdActionFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new EmployeeIdAction();
    }
}
