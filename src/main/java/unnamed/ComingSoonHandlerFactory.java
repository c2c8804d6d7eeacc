/*
 * Subclass of RequestHandler whose createProvider builds a fresh ComingSoonHandler on each call.
 */
package unnamed;

public final class ComingSoonHandlerFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new ComingSoonHandler();
	}
}
