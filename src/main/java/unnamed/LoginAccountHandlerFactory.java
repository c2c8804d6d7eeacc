/*
 * Creates a new LoginAccountHandler each time a provider is requested.
 */
package unnamed;

public final class LoginAccountHandlerFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new LoginAccountHandler();
	}
}
