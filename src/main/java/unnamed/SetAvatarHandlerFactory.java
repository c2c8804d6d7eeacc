/*
 * Creates a new UpdateAvatarRequest each time a provider is requested.
 */
package unnamed;

public final class SetAvatarHandlerFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new UpdateAvatarRequest();
	}
}
