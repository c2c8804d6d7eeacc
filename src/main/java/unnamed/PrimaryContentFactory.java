/*
 * Request handler that creates a new DataDirFile each time a provider is requested.
 */
package unnamed;

public final class PrimaryContentFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new DataDirFile();
	}
}
