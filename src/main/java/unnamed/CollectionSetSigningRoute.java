/*
 * Route factory; each createProvider call returns a new CollectionSigningWriter.
 */
package unnamed;

final class CollectionSetSigningRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new CollectionSigningWriter();
    }
}
