/*
 * Route factory; each createProvider call returns a new SyncHandler.
 */
package unnamed;

final class SyncRoute2 extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new SyncHandler();
    }
}
