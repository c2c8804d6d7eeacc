/*
 * Route factory; each createProvider call returns a new CollectionAttachmentFile.
 */
package unnamed;

final class CollectionGetSigningRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new CollectionAttachmentFile();
    }
}
