/*
 * Checks the leave id and month, then stores every request field through leaveDb.updateLeave with
 * a final true argument, returning SUCCESS or FAILURE from that call.
 */
package unnamed;

public class LeaveCreate extends AbstractLeaveApi {
    public int leaveID;
    public int employeeID;
    public float leaveAllowance;
    public long timeOfMonth;
    public int timesheetID;
    public long timeBegin;
    public long timeEnd;
    public byte leaveType;
    public String reason;

    @Override
    public final Object onAuthorized(final EmployeeRecord2 ear, final AbstractHttpSession src) {
        // timeOfMonth must fall before the start of the current month; a value inside the current
        // month or later is INVALID.
        if(this.leaveID < 0 || timeOfMonth < dateTimeUtil.startOfMonth(timeOfMonth) || dateTimeUtil.startOfMonth(System.currentTimeMillis()) <= timeOfMonth){
            return INVALID;
        }
        if(this.leaveDb.updateLeave(this.leaveID, this.employeeID, this.leaveAllowance,this.timeOfMonth,
                                    this.timesheetID, this.reason, this.leaveType, this.timeBegin, this.timeEnd, true)){
            return SUCCESS;
        }
        return FAILURE;
    }
}
