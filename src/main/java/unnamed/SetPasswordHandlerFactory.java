/*
 * Creates a new ChangePasswordRequest each time a provider is requested.
 */
package unnamed;

public final class SetPasswordHandlerFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new ChangePasswordRequest();
	}
}
