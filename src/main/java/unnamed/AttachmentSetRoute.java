/*
 * Route factory; each createProvider call returns a new ReceivableAttachmentWriter.
 */
package unnamed;

final class AttachmentSetRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new ReceivableAttachmentWriter();
    }
}
