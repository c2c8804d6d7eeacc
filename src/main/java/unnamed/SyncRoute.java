/*
 * Route that returns a new VersionSnapshotQuery, as VersionSnapshotQueryRoute also does.
 */
package unnamed;

final class SyncRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new VersionSnapshotQuery();
    }
}
