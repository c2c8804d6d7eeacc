package unnamed;

public final class LoginOwnerHandlerFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new LoginOwnerHandler();
	}
}
