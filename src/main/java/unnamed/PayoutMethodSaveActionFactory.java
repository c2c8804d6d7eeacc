package unnamed;

final class PayoutMethodSaveActionFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new PayoutMethodSaveAction();
    }
}
