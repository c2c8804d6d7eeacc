/*
 * Hands out a new UploadTransactionFileAction as the Provider on every createProvider call.
 */
package unnamed;

final class UploadTransactionFileActionFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new UploadTransactionFileAction();
	}

}
