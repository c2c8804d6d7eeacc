/*
 * Route whose createProvider returns a new CustomerCreateApi on every call.
 */
package unnamed;

public final class CustomerCreateRoute extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new CustomerCreateApi();
    }
}
