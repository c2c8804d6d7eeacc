package unnamed;

/**
 * Returns a new UpdateTransactionInfo provider on every createProvider call.
 */
final class UpdateTransactionInfoFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new UpdateTransactionInfo();
    }
}
