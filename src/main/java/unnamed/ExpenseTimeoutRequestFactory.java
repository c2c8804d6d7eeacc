package unnamed;

/**
 * Returns a new ExpenseTimeoutRequest provider on every createProvider call.
 */
final class ExpenseTimeoutRequestFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ExpenseTimeoutRequest();
    }
}
