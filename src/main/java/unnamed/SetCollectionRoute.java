/*
 * Route factory; each createProvider call returns a new ReceivableCollectionUpdate.
 */
package unnamed;

final class SetCollectionRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new ReceivableCollectionUpdate();
    }
}
