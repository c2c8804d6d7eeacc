/*
 * Supplies a new ReceivableStatusUpdate as the request provider on every createProvider call.
 */
package unnamed;

final class CollectionActionFactory extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new ReceivableStatusUpdate();
    }

}
