package unnamed;

/**
 * Returns a new ExpenseBackupPathRequest provider on every createProvider call.
 */
final class ExpenseBackupPathRequestFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ExpenseBackupPathRequest();
    }
}
