package unnamed;

final class JSupplierSecondary extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new VersionEmployeesAction();
    }
}
