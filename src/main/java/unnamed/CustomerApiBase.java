package unnamed;

/**
 * Customer APIs authorize against permissionMasks.customerPermissions and share one static
 * customerStore.
 */
public abstract class CustomerApiBase extends TokenAuthenticator {
	public static CustomerStore customerStore;

	@Override
	public long[] getAllowedIds() {
		return permissionMasks.customerPermissions;
	}
}
