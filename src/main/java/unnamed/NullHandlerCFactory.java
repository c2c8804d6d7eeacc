/*
 * Creates a new NullHandlerC each time a provider is requested.
 */
package unnamed;

final class NullHandlerCFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new NullHandlerC();
	}
}
