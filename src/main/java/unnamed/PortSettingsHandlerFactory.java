/*
 * Creates a new PortSettingsHandler each time a provider is requested.
 */
package unnamed;

public final class PortSettingsHandlerFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new PortSettingsHandler();
	}
}
