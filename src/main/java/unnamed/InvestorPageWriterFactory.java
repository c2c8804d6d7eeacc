package unnamed;

public final class InvestorPageWriterFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new InvestorPageWriter();
	}

}
