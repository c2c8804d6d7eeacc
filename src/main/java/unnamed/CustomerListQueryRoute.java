/*
 * Route whose createProvider returns a new CustomerListQuery on every call.
 */
package unnamed;

public final class CustomerListQueryRoute extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new CustomerListQuery();
    }
}
