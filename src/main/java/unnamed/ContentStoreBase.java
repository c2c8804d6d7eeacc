/*
 * Reports permissionMasks' content permission list as its allowed IDs and holds a shared static
 * site manager.
 */
package unnamed;

public abstract class ContentStoreBase extends TokenAuthenticator {
	public static CorporateSiteManager corporate;

	@Override
	public final long[] getAllowedIds() {
		return permissionMasks.contentPermissions;
	}
}
