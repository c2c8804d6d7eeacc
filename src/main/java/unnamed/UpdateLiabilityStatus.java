/*
 * Changes the status of one existing liability and stamps who changed it.
 */
package unnamed;

public class UpdateLiabilityStatus extends LiabilityCommand {
    public int   liabilityID;
    public byte  status;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employeeProfile, AbstractHttpSession conn) {
        // Only ids from 1 to one below the record count are accepted.
        if (this.liabilityID <= 0) return FAILURE;
        if (ledger.countRecords() <= this.liabilityID) return FAILURE;
        int    employeeID = employeeProfile == null ? Integer.MAX_VALUE: employeeProfile.employeeID;
        // The editor is stamped first, then the status is written.
        ledger.setUpdateInfo(this.liabilityID, employeeID);
        ledger.setStatus(this.liabilityID, this.status);
        return SUCCESS;
    }
}
