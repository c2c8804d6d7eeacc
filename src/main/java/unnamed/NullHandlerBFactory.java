/*
 * Creates a new NullHandlerB each time a provider is requested.
 */
package unnamed;

final class NullHandlerBFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new NullHandlerB();
	}
}
