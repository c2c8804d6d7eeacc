/*
 * createProvider returns a new ExpenseFileWriteRequest each time it runs.
 */
package unnamed;

final class ExpenseAttachmentSetApi extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new ExpenseFileWriteRequest();
	}
}
