package unnamed;

final class ComingSoonHandlerFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new ComingSoonHandler();
	}
}
