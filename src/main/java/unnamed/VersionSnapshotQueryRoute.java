/*
 * Route whose createProvider returns a new VersionSnapshotQuery on every call.
 */
package unnamed;

public final class VersionSnapshotQueryRoute extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new VersionSnapshotQuery();
    }
}
