package unnamed;

public final class TertiaryFileWriterFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new TertiaryFileWriter();
	}

}
