package unnamed;

public final class JsonPageWriterAltFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new JsonPageWriterAlt();
	}

}
