package unnamed;

public final class IndexPageFileFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new IndexPageFile();
	}

}
