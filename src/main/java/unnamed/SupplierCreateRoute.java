/*
 * Route whose createProvider returns a new SupplierCreate on every call.
 */
package unnamed;

public final class SupplierCreateRoute extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SupplierCreate();
    }
}
