package unnamed;

/**
 * Returns a new SupplierAvatarLocator for the cached avatar get route.
 */
final class SupplierAvatarGetApi extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new SupplierAvatarLocator();
	}
}
