/*
 * Hands out a new ContractCreateHandler as the Provider on every createProvider call.
 */
package unnamed;

final class ContractCreateHandlerFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new ContractCreateHandler();
	}

}
