package unnamed;

/**
 * Returns a new GetAttachmentFile provider on every createProvider call.
 */
final class PublicGetAttachmentFileFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new GetAttachmentFile();
    }
}
