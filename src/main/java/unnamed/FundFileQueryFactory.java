package unnamed;

/**
 * Each call returns a new FundAccountFileQuery, so no instance is shared.
 */
public final class FundFileQueryFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new FundAccountFileQuery();
	}

}
