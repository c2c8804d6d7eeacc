/*
 * Route whose createProvider returns a new VersionRangeQuery on every call.
 */
package unnamed;

public final class VersionRangeQueryRoute extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new VersionRangeQuery();
    }
}
