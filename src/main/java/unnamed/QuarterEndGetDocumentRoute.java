/*
 * Route whose createProvider returns a new AttachmentFileLocator on every call.
 */
package unnamed;

final class QuarterEndGetDocumentRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new AttachmentFileLocator();
    }
}
