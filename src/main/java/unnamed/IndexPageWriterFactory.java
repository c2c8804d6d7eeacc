package unnamed;

public final class IndexPageWriterFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new IndexPageWriter();
	}

}
