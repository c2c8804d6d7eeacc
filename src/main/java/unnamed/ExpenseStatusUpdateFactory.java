package unnamed;

/**
 * Returns a new ExpenseStatusUpdate provider on every createProvider call.
 */
final class ExpenseStatusUpdateFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ExpenseStatusUpdate();
    }
}
