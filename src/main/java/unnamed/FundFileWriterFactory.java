package unnamed;

/**
 * Each call returns a new FundAccountFileUpload, so no instance is shared.
 */
public final class FundFileWriterFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new FundAccountFileUpload();
	}

}
