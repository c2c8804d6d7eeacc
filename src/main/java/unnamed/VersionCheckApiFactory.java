package unnamed;

/**
 * Returns a new VersionCheckApi on every call, serving api/fa/outflow/version-check.
 */
final class VersionCheckApiFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new VersionCheckApi();
	}
}
