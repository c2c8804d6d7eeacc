package unnamed;

final class SetPasswordHandlerFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new SetPasswordHandler();
	}
}
