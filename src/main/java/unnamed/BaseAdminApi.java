/*
 * Token-checked base for admin endpoints, allowing only permissionMasks.adminIds.
 */
package unnamed;

public abstract class BaseAdminApi extends TokenAuthenticator {
    public static HomeContentStore homeContentStore;

    @Override
    public final long[] getAllowedIds() {
        return permissionMasks.adminIds;
    }
}
