package unnamed;

final class AddEmployeeActionFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new AddEmployeeAction();
    }
}
