package unnamed;

public final class JsonIndexWriterFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new JsonIndexWriter();
	}

}
