/*
 * Creates a new UploadAvatarHandler each time a provider is requested.
 */
package unnamed;

public final class UploadAvatarHandlerFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new UploadAvatarHandler();
	}
}
