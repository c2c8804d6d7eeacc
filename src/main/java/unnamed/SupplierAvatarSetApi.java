package unnamed;

/**
 * Returns a new SupplierFileWriter on every call, serving supplier avatar set.
 */
final class SupplierAvatarSetApi extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new SupplierFileWriter();
	}
}
