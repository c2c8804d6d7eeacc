/*
 * Request handler whose createProvider builds a new ContactClearHandler on every call.
 */
package unnamed;

public final class HomeApiFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ContactClearHandler();
    }
}
