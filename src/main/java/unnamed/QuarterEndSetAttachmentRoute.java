/*
 * Route whose createProvider returns a new InvoiceFileWriter on every call.
 */
package unnamed;

final class QuarterEndSetAttachmentRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new InvoiceFileWriter();
    }
}
