package unnamed;

public final class AboutPageWriterFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new AboutPageWriter();
	}

}
