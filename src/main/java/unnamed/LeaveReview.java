/*
 * Rejects a negative leaveID or employeeID as INVALID. Otherwise it hands the year, both ids and
 * the status to leaveDb.updateStatus with true first, and maps the result to SUCCESS or FAILURE.
 */
package unnamed;

public class LeaveReview extends AbstractLeaveApi {
    public long timeOfYear;
    public int leaveID;
    public int employeeID;
    public byte status;

    @Override
    public final Object onAuthorized(final EmployeeRecord2 ear, final AbstractHttpSession src) {
        if (this.leaveID < 0 || this.employeeID < 0) {
            return INVALID;
        }
        if (leaveDb.updateStatus(true, this.timeOfYear, this.leaveID, this.employeeID, this.status)) {
            return SUCCESS;
        }
        return FAILURE;
    }
}
