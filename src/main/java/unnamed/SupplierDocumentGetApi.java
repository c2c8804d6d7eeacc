package unnamed;

/**
 * Returns a new SupplierPathLocator on every call, for supplier document get.
 */
final class SupplierDocumentGetApi extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new SupplierPathLocator();
	}
}
