package unnamed;

public final class HeaderFileWriterFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new HeaderFileWriter();
	}

}
