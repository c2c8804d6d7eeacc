/*
 * Supplies the syncIds list as the allowed IDs of its subclasses, and shares static equipment and
 * history store references with them.
 */
package unnamed;

public abstract class VersionedApiBase extends TokenAuthenticator {
    public static EquipmentStore equipmentStore;
    public static HistoryStore historyStore;

    @Override
    public final long[] getAllowedIds() {
        return permissionMasks.syncIds;
    }

}
