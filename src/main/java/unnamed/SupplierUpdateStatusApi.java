package unnamed;

/**
 * Returns a new SupplierStatusUpdate on every call, serving supplier update-status.
 */
final class SupplierUpdateStatusApi extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new SupplierStatusUpdate();
	}
}
