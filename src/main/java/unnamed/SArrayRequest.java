package unnamed;

public abstract class SArrayRequest extends ServiceHolder {
    @Override
    public final long[] getAllowedIds() {
        return permissionMasks.shiftPermissions;
    }
}
