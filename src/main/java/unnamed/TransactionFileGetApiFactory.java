/*
 * Hands out a new TransactionFileGetApi as the Provider on every createProvider call.
 */
package unnamed;

final class TransactionFileGetApiFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new TransactionFileGetApi();
	}

}
