/*
 * Request handler whose provider is a VersionInfoHandler.
 */
package unnamed;

final class ReceivableFirstSyncRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        // Builds a fresh instance on every call; nothing is cached.
        return new VersionInfoHandler();
    }
}
