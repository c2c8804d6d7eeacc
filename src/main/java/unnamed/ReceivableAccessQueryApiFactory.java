/*
 * Hands out a new ReceivableAccessQueryApi as the Provider on every createProvider call.
 */
package unnamed;

final class ReceivableAccessQueryApiFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new ReceivableAccessQueryApi();
	}

}
