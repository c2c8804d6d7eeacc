/*
 * Subclasses get their allowed ids from the shift permission array, and final stops them
 * overriding it.
 */
package unnamed;

public abstract class ShiftPermissionRequest extends ServiceHolder {
    @Override
    public final long[] getAllowedIds() {
        return permissionMasks.shiftPermissions;
    }
}
