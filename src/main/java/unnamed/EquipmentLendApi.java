package unnamed;

public class EquipmentLendApi extends VersionedApiBase {
    public int equipmentID;
    public int borrowerID;
    public long dueTime;
    public String lendNote;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        if (this.equipmentID > 0 && equipmentStore.countRecords() > this.equipmentID) {
            int lenderID = employee == null ? Integer.MAX_VALUE : employee.employeeID;
            long lendAt = System.currentTimeMillis();
            long lendNoteId = HistoryStore.stringStore.encode(this.lendNote);
            int historyID = historyStore.appendRecord(this.equipmentID, lenderID, lendAt, this.dueTime, lendNoteId, this.borrowerID, true);
            if (historyID < 0) return FAIL;
            equipmentStore.lend(this.equipmentID, historyID, lenderID, lendAt, this.dueTime, lendNoteId, this.borrowerID);
            return SUCCESS;
        } else {
            return NOT_FOUND;
        }
    }
}
