/*
 * Supplies a new ReceivableAccessUpdate as the request provider on every createProvider call.
 */
package unnamed;

final class TransactionActionFactory extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new ReceivableAccessUpdate();
    }

}
