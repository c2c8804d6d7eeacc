package unnamed;

public abstract class SArrayRequest extends ServiceHolder {
    @Override
    public final long[] getAllowedIds() {
        return KeyTable.s;
    }
}
