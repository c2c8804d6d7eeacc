/*
 * Route factory; each createProvider call returns a new CollectionUpdate.
 */
package unnamed;

final class CollectionUpdateRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new CollectionUpdate();
    }
}
