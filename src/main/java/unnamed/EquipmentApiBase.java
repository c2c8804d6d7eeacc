/*
 * Shares static equipment and history store references with every employee-token handler that
 * extends it.
 */
package unnamed;

public abstract class EquipmentApiBase extends AbstractEmployeeTokenHandler {
    public static EquipmentStore equipmentStore;
    public static HistoryStore historyStore;
}
