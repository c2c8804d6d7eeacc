package unnamed;

/**
 * Returns a new ExpenseCreateRequest provider on every createProvider call.
 */
final class ExpenseCreateRequestFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ExpenseCreateRequest();
    }
}
