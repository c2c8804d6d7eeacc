package unnamed;

/**
 * Returns a new ExpenseStatusRequest provider on every createProvider call.
 */
final class ExpenseStatusRequestFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ExpenseStatusRequest();
    }
}
