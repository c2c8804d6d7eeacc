/*
 * Sets the access level and password of one existing liability record.
 */
package unnamed;

public class UpdateAccess extends LiabilityCommand {
    public int    liabilityID;
    public byte   accessLevel;
    public String accessPassword;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employeeProfile, AbstractHttpSession conn) {
        // Valid ids run from 1 up to one below the record count; anything else returns FAILURE.
        if (this.liabilityID <= 0) return FAILURE;
        if (ledger.countRecords() <= this.liabilityID) return FAILURE;
        ledger.setAccess(this.liabilityID, this.accessLevel, this.accessPassword);
        return SUCCESS;
    }
}
