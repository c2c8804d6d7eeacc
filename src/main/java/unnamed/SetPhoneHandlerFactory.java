package unnamed;

final class SetPhoneHandlerFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new SetPhoneHandler();
	}
}
