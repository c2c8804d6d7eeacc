/*
 * Creates a new AvatarFileHandler each time a provider is requested.
 */
package unnamed;

public final class AvatarFileHandlerFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new AvatarFileHandler();
	}
}
