package unnamed;

/**
 * Returns a new UpdateTransactionStatus provider on every createProvider call.
 */
final class UpdateTransactionStatusFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new UpdateTransactionStatus();
    }
}
