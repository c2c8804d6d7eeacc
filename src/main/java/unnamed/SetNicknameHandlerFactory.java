package unnamed;

final class SetNicknameHandlerFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new SetNicknameHandler();
	}
}
