package unnamed;

/**
 * Returns a new ExpenseUpdateRequest provider on every createProvider call.
 */
final class ExpenseUpdateRequestFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ExpenseUpdateRequest();
    }
}
