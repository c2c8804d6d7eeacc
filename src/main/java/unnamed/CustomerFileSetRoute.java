/*
 * Route whose createProvider returns a new CustomerFileSetApi on every call.
 */
package unnamed;

public final class CustomerFileSetRoute extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new CustomerFileSetApi();
    }
}
