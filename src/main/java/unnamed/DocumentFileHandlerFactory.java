/*
 * Factory whose createProvider returns a fresh DocumentFileHandler each call.
 */
package unnamed;

public final class DocumentFileHandlerFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new DocumentFileHandler();
    }
}
