package unnamed;

/**
 * Returns a new SetTransactionAcceptance provider on every createProvider call.
 */
final class SetTransactionAcceptanceFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SetTransactionAcceptance();
    }
}
