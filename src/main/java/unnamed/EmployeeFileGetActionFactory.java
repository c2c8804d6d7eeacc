package unnamed;

final class EmployeeFileGetActionFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new EmployeeFileGetAction();
    }
}
