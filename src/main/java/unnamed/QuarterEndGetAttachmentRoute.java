/*
 * Route whose createProvider returns a new InvoiceFileLocator on every call.
 */
package unnamed;

final class QuarterEndGetAttachmentRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new InvoiceFileLocator();
    }
}
