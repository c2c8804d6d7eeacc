/*
 * createProvider hands out a new ExpenseDetailTypeOne on every call.
 */
package unnamed;

final class ExpenseAccessApi extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new ExpenseDetailTypeOne();
	}
}
