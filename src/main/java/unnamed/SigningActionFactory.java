/*
 * Supplies a new ReceivableCollectionLink as the request provider on every createProvider call.
 */
package unnamed;

final class SigningActionFactory extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new ReceivableCollectionLink();
    }

}
