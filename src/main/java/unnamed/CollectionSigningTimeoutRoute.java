/*
 * Route factory; each createProvider call returns a new CollectionSigningTimeout.
 */
package unnamed;

final class CollectionSigningTimeoutRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new CollectionSigningTimeout();
    }
}
