/*
 * Hands out a new ReceivableQueryApi as the Provider on every createProvider call.
 */
package unnamed;

final class ReceivableQueryApiFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new ReceivableQueryApi();
	}

}
