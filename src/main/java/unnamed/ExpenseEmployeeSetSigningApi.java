/*
 * Each call to createProvider returns a fresh ExpenseFileUploadRequest.
 */
package unnamed;

final class ExpenseEmployeeSetSigningApi extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new ExpenseFileUploadRequest();
	}
}
