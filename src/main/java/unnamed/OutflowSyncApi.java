/*
 * createProvider returns a new VersionQuery provider on every call.
 */
package unnamed;

final class OutflowSyncApi extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new VersionQuery();
	}
}
