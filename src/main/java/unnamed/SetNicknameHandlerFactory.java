/*
 * Creates a new SetNicknameRequest each time a provider is requested.
 */
package unnamed;

public final class SetNicknameHandlerFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new SetNicknameRequest();
	}
}
