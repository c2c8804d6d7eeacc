/*
 * Hands out a new ReceivableRemoveApi as the Provider on every createProvider call.
 */
package unnamed;

final class ReceivableRemoveApiFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new ReceivableRemoveApi();
	}

}
