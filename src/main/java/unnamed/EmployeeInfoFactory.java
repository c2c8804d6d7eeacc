package unnamed;

final class EmployeeInfoFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new EmployeeInfoHandler();
    }
}
