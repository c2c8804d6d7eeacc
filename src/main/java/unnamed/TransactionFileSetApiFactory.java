/*
 * Hands out a new TransactionFileSetApi as the Provider on every createProvider call.
 */
package unnamed;

final class TransactionFileSetApiFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new TransactionFileSetApi();
	}

}
