/*
 * Request handler that returns a new UpdateAccess per createProvider call.
 */
package unnamed;

final class UpdateAccessFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new UpdateAccess();
    }
}
