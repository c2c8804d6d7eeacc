/*
 * Hands out a new TransactionAccessQueryApi as the Provider on every createProvider call.
 */
package unnamed;

final class TransactionAccessQueryApiFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new TransactionAccessQueryApi();
	}

}
