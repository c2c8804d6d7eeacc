package unnamed;

final class StatusQueryActionFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new StatusQueryAction();
    }
}
