/*
 * Creates a new LoginDeviceHandler each time a provider is requested.
 */
package unnamed;

public final class LoginDeviceHandlerFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new LoginDeviceHandler();
	}
}
