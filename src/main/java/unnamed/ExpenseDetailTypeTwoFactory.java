package unnamed;

/**
 * Returns a new ExpenseDetailTypeTwo provider on every createProvider call.
 */
final class ExpenseDetailTypeTwoFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ExpenseDetailTypeTwo();
    }
}
