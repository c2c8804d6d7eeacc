package unnamed;

/**
 * Returns a new SetTransactionExpenseID provider on every createProvider call.
 */
final class SetTransactionExpenseIDFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SetTransactionExpenseID();
    }
}
