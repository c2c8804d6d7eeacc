package unnamed;

/**
 * Returns a new ExpenseFileUploadRequest provider on every createProvider call.
 */
final class ExpenseFileUploadRequestFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ExpenseFileUploadRequest();
    }
}
