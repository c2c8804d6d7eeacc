/*
 * Changes an existing leave's details through leaveDb.updateLeave, limited to the current month.
 */
package unnamed;

public class UpdateLeaveApi extends LeaveApiBase {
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
    public final Object handleEmployee(EmployeeRecord2 employee, AbstractHttpSession session) {
        // A session employee replaces any employeeID sent in the request.
        if (employee != null) {
            this.employeeID = employee.employeeID;
        }

        // leaveID 0 is allowed. timeOfMonth must lie at or after the start of the current month
        // and before the start of the next one.
        if (this.leaveID >= 0 && this.timeOfMonth >= dateTimeUtil.startOfMonth(System.currentTimeMillis()) && dateTimeUtil.startOfNextMonth(System.currentTimeMillis()) > this.timeOfMonth) {
            // updateLeave's false result maps to FAIL, and its true result to SUCCESS.
            if (leaveDb.updateLeave(this.leaveID, this.employeeID, this.leaveAllowance, this.timeOfMonth, this.timesheetID, this.reason, this.leaveType, this.timeBegin, this.timeEnd, false)) {
                return SUCCESS;
            } else {
                return BaseHandler.FAIL;
            }
        } else {
            return INVALID;
        }
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        // timeOfMonth is given the current time as its starting value.
        this.timeOfMonth = System.currentTimeMillis();
    }
}
