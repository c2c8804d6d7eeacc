package unnamed;

/**
 * Returns a new AttachmentFileQuery provider on every createProvider call.
 */
final class ComponentFactoryV extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new AttachmentFileQuery();
    }
}
