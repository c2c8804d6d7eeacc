package unnamed;

public abstract class TArrayRequest extends ServiceHolder {
    @Override
    public final long[] getAllowedIds() {
        return permissionMasks.timeTrackerPermissions;
    }
}
