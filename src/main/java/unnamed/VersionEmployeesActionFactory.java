package unnamed;

final class VersionEmployeesActionFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new VersionEmployeesAction();
    }
}
