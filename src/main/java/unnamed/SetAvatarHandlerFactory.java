package unnamed;

final class SetAvatarHandlerFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new SetAvatarHandler();
	}
}
