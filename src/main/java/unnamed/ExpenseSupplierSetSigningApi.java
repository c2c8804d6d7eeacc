/*
 * Each createProvider call yields a new ExpenseAttachmentUploadRequest provider.
 */
package unnamed;

final class ExpenseSupplierSetSigningApi extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new ExpenseAttachmentUploadRequest();
	}
}
