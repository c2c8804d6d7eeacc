package unnamed;

/**
 * Returns a new SetAttachmentFile provider on every createProvider call.
 */
final class SetAttachmentFileFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SetAttachmentFile();
    }
}
