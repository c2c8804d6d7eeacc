package unnamed;

/**
 * Returns a new VersionSyncApi on every call, serving api/fa/outflow/first-sync.
 */
final class OutflowFirstSyncApi extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new VersionSyncApi();
	}
}
