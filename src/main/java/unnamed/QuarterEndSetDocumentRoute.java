/*
 * Route whose createProvider returns a new AttachmentFileWriter on every call.
 */
package unnamed;

final class QuarterEndSetDocumentRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new AttachmentFileWriter();
    }
}
