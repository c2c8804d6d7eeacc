/*
 * Creates a new ServerInfoHandler each time a provider is requested.
 */
package unnamed;

public final class ServerInfoHandlerFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new ServerInfoHandler();
	}
}
