/*
 * createProvider returns a fresh ExpenseAttachmentPathRequest each time it runs.
 */
package unnamed;

final class ExpenseSupplierGetSigningApi extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new ExpenseAttachmentPathRequest();
	}
}
