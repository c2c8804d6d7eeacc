package unnamed;

/**
 * Returns a new SetTransactionProposalID provider on every createProvider call.
 */
final class SetTransactionProposalIDFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SetTransactionProposalID();
    }
}
