package unnamed;

public final class JsonPageWriterFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new JsonPageWriter();
	}

}
