/*
 * Route factory; each createProvider call returns a new ReceivableCollectionCreate.
 */
package unnamed;

final class CollectionCreateRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new ReceivableCollectionCreate();
    }
}
