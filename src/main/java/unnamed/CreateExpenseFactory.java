package unnamed;

/**
 * Returns a new CreateExpense provider on every createProvider call.
 */
final class CreateExpenseFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new CreateExpense();
    }
}
