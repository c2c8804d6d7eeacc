package unnamed;

/**
 * Factory whose createProvider returns a fresh UploadDocumentHandler each call.
 */
public final class UploadDocumentHandlerFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new UploadDocumentHandler();
    }
}
