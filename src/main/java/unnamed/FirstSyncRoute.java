/*
 * Route that returns a new VersionRangeQuery, the same provider VersionRangeQueryRoute creates.
 */
package unnamed;

final class FirstSyncRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new VersionRangeQuery();
    }
}
