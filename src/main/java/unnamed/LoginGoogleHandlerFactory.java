/*
 * Creates a new LoginGoogleHandler each time a provider is requested.
 */
package unnamed;

public final class LoginGoogleHandlerFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new LoginGoogleHandler();
	}
}
