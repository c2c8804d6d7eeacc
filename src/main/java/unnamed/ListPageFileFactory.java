package unnamed;

public final class ListPageFileFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new ListPageFile();
	}

}
