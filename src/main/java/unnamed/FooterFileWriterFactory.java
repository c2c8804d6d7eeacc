package unnamed;

public final class FooterFileWriterFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new FooterFileWriter();
	}

}
