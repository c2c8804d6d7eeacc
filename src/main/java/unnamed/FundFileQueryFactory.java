package unnamed;

/**
 * Each call returns a new FundFileQuery, so no instance is shared.
 */
public final class FundFileQueryFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new FundFileQuery();
	}

}
