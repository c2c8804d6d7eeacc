package unnamed;

/**
 * Returns a new GetAttachmentFile provider on every createProvider call.
 */
final class ComponentFactoryK extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new GetAttachmentFile();
    }
}
