/*
 * Route whose createProvider returns a new CustomerFileLookupApi on every call.
 */
package unnamed;

public final class CustomerFileLookupRoute extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new CustomerFileLookupApi();
    }
}
