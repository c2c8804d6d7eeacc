/*
 * Subclasses get their allowed ids from the time tracker permission array, and final stops them
 * overriding it.
 */
package unnamed;

public abstract class TimeTrackerPermissionRequest extends ServiceHolder {
    @Override
    public final long[] getAllowedIds() {
        return permissionMasks.timeTrackerPermissions;
    }
}
