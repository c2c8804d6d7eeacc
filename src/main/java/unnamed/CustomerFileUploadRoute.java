/*
 * Route whose createProvider returns a new CustomerFileUploadApi on every call.
 */
package unnamed;

public final class CustomerFileUploadRoute extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new CustomerFileUploadApi();
    }
}
