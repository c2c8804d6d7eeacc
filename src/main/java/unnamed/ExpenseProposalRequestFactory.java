package unnamed;

/**
 * Returns a new ExpenseProposalRequest provider on every createProvider call.
 */
final class ExpenseProposalRequestFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ExpenseProposalRequest();
    }
}
