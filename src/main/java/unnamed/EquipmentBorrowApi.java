package unnamed;

public class EquipmentBorrowApi extends AbstractEmployeeTokenHandler {
    public static EquipmentStore equipmentStore;
    public int equipmentID;

    @Override
    public final Object handleEmployee(EmployeeRecord2 employeeRecord, AbstractHttpSession abstractHttpSession) {
        if (this.equipmentID > 0 && equipmentStore.count() > this.equipmentID) {
            if (employeeRecord == null) {
                return NOT_LOGGED_IN;
            } else if (equipmentStore.getLendRecordId(this.equipmentID) == 0) {
                return INVALID_PARAM;
            } else if (equipmentStore.getHistoryId(this.equipmentID) != employeeRecord.employeeID) {
                return FAILED;
            } else {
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
