/*
 * Request handler that returns a new AttachmentFileQuery per createProvider call.
 */
package unnamed;

final class AttachmentFileQueryFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new AttachmentFileQuery();
    }
}
