package unnamed;

/**
 * Returns a new ExpenseListRequest provider on every createProvider call.
 */
final class ExpenseListRequestFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ExpenseListRequest();
    }
}
