package unnamed;

public final class ContactPageWriterFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new ContactPageWriter();
	}

}
