package unnamed;

/**
 * Serves api/fa/supplier/update-info by returning a new SupplierRemove provider.
 */
final class SupplierUpdateInfoApi extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new SupplierRemove();
	}
}
