package unnamed;

/**
 * Returns a new SupplierCreate on every call, serving api/fa/supplier/create.
 */
final class SupplierCreateApi extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new SupplierCreate();
	}
}
