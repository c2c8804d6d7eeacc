package unnamed;

final class EmployeeFileLocatorFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new EmployeeFileLocator();
    }
}
