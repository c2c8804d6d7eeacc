/*
 * Hands out a new TransactionQueryApi as the Provider on every createProvider call.
 */
package unnamed;

final class TransactionQueryApiFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new TransactionQueryApi();
	}

}
