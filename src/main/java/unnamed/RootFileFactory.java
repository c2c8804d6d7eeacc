package unnamed;

public final class RootFileFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new RootFile();
	}

}
