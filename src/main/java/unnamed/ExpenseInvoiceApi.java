/*
 * createProvider hands out a new ExpenseInvoiceUpdate on every call.
 */
package unnamed;

final class ExpenseInvoiceApi extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new ExpenseInvoiceUpdate();
	}
}
