/*
 * Route factory; each createProvider call returns a new CreateReceivableAction.
 */
package unnamed;

final class TransactionCreateRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new CreateReceivableAction();
    }
}
