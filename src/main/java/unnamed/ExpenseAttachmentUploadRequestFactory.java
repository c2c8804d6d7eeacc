package unnamed;

/**
 * Returns a new ExpenseAttachmentUploadRequest provider on every createProvider call.
 */
final class ExpenseAttachmentUploadRequestFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ExpenseAttachmentUploadRequest();
    }
}
