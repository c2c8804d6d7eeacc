/*
 * Hands out a new ReceivableListHandler as the Provider on every createProvider call.
 */
package unnamed;

final class ReceivableListHandlerFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new ReceivableListHandler();
	}

}
