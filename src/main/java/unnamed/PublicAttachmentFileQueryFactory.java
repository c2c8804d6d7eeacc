package unnamed;

/**
 * Returns a new AttachmentFileQuery provider on every createProvider call.
 */
final class PublicAttachmentFileQueryFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new AttachmentFileQuery();
    }
}
