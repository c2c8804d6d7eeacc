/*
 * Hands out a new TransactionFileAction as the Provider on every createProvider call.
 */
package unnamed;

final class TransactionFileActionFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new TransactionFileAction();
	}

}
