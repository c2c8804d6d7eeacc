/*
 * Route factory; each createProvider call returns a new ListTransactionsAction.
 */
package unnamed;

final class TransactionQueryRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new ListTransactionsAction();
    }
}
