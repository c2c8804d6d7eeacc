/*
 * Route factory; each createProvider call returns a new ReceivableAttachmentFile.
 */
package unnamed;

final class AttachmentGetRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new ReceivableAttachmentFile();
    }
}
