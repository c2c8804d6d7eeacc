/*
 * createProvider builds a fresh ExpenseDeadlineRequest on every call.
 */
package unnamed;

final class ExpenseSupplierSetSigningTimeoutApi extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new ExpenseDeadlineRequest();
	}
}
