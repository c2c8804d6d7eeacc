package unnamed;

/**
 * Returns a new SupplierFileWriterC provider on every createProvider call.
 */
final class SupplierFileWriterCFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SupplierFileWriterC();
    }
}
