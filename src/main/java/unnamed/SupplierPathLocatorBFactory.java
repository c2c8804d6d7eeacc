package unnamed;

/**
 * Returns a new SupplierPathLocatorB provider on every createProvider call.
 */
final class SupplierPathLocatorBFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SupplierPathLocatorB();
    }
}
