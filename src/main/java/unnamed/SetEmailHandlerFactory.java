package unnamed;

final class SetEmailHandlerFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new SetEmailHandler();
	}
}
