/*
 * Every createProvider call builds a new ExpenseSharingRequest provider.
 */
package unnamed;

final class ExpenseShareApi extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new ExpenseSharingRequest();
	}
}
