package unnamed;

/**
 * Returns a new SupplierFileWriterB on every call, for supplier document set.
 */
final class SupplierDocumentSetApi extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new SupplierFileWriterB();
	}
}
