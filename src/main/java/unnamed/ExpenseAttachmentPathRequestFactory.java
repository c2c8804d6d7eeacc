package unnamed;

/**
 * Returns a new ExpenseAttachmentPathRequest provider on every createProvider call.
 */
final class ExpenseAttachmentPathRequestFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ExpenseAttachmentPathRequest();
    }
}
