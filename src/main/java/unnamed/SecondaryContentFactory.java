/*
 * Request handler that creates a new SecondaryFileWriter each time a provider is requested.
 */
package unnamed;

public final class SecondaryContentFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new SecondaryFileWriter();
	}
}
