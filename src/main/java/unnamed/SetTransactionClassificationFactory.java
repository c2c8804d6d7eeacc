package unnamed;

/**
 * Returns a new SetTransactionClassification provider on every createProvider call.
 */
final class SetTransactionClassificationFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SetTransactionClassification();
    }
}
