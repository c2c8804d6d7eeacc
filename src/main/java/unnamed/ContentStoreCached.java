/*
 * Reports tokenStore's content permission list as its allowed IDs and holds a shared static site
 * manager.
 */
package unnamed;

public abstract class ContentStoreCached extends TokenAccessPolicy {
	public static CorporateSiteManager corporateCache;

	@Override
	public final long[] getAllowedIds() {
		return tokenStore.contentPermissions;
	}
}
