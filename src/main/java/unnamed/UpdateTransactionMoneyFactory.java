package unnamed;

/**
 * Returns a new UpdateTransactionMoney provider on every createProvider call.
 */
final class UpdateTransactionMoneyFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new UpdateTransactionMoney();
    }
}
