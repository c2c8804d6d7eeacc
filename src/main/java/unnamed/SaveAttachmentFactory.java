/*
 * Request handler that returns a new SaveAttachment per createProvider call.
 */
package unnamed;

final class SaveAttachmentFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SaveAttachment();
    }
}
