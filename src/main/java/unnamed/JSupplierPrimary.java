package unnamed;

final class JSupplierPrimary extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new VersionBlocksHandler();
    }
}
