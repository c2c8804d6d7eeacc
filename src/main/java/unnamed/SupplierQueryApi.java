package unnamed;

/**
 * Returns a new SupplierListQuery on every call, serving api/fa/supplier/query.
 */
final class SupplierQueryApi extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new SupplierListQuery();
	}
}
