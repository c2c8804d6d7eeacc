package unnamed;

final class VersionBlocksHandlerFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new VersionBlocksHandler();
    }
}
