package unnamed;

/**
 * Returns a new GetAttachmentFile provider on every createProvider call.
 */
final class ComponentFactoryX extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new GetAttachmentFile();
    }
}
