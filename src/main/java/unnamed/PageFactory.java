package unnamed;

public final class PageFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new ConstantResponseRoute();
	}
}
