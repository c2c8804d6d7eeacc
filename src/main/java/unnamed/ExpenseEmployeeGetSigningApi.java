/*
 * createProvider builds a new ExpenseFilePathRequest on each call.
 */
package unnamed;

final class ExpenseEmployeeGetSigningApi extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new ExpenseFilePathRequest();
	}
}
