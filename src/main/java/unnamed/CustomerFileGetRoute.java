/*
 * Route whose createProvider returns a new CustomerFileGetApi on every call.
 */
package unnamed;

public final class CustomerFileGetRoute extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new CustomerFileGetApi();
    }
}
