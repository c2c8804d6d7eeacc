/*
 * Creates a new ChangeEmailRequest each time a provider is requested.
 */
package unnamed;

public final class SetEmailHandlerFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new ChangeEmailRequest();
	}
}
