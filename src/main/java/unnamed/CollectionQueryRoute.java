/*
 * Route factory; each createProvider call returns a new ReceivableCollectionIdsQuery.
 */
package unnamed;

final class CollectionQueryRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new ReceivableCollectionIdsQuery();
    }
}
