package unnamed;

/**
 * Returns a new ExpenseFilePathRequest provider on every createProvider call.
 */
final class ExpenseFilePathRequestFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ExpenseFilePathRequest();
    }
}
