/*
 * Lets the current borrower confirm that they received an equipment item, stamping the claim time
 * once.
 */
package unnamed;

public class EquipmentBorrowApi extends AbstractEmployeeTokenHandler {
    public static EquipmentStore equipmentStore;
    public int equipmentID;

    @Override
    public final Object handleEmployee(EmployeeRecord2 employeeRecord, AbstractHttpSession abstractHttpSession) {
        // Valid IDs run from 1 to countRecords minus 1, so ID 0 is answered with NOT_FOUND.
        if (this.equipmentID > 0 && equipmentStore.countRecords() > this.equipmentID) {
            if (employeeRecord == null) {
                return UNAUTHORIZED;
            } else if (equipmentStore.getLenderID(this.equipmentID) == 0) {
                return INVALID;
            } else if (equipmentStore.getBorrowerID(this.equipmentID) != employeeRecord.employeeID) {
                return FAIL;
            } else {
                // Only the first claim is stamped, in both the store and the newest history slot.
                // Later calls still return SUCCESS without changing the time.
                if (equipmentStore.getClaimAt(this.equipmentID) == 0L) {
                    equipmentStore.markClaimed(this.equipmentID);
                    equipmentStore.recordStore.setClaimAt(this.equipmentID);
                }
                return SUCCESS;
            }
        } else {
            return NOT_FOUND;
        }
    }
}
