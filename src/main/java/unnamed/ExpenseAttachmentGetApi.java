/*
 * Each createProvider call builds a fresh ExpenseBackupPathRequest provider.
 */
package unnamed;

final class ExpenseAttachmentGetApi extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new ExpenseBackupPathRequest();
	}
}
