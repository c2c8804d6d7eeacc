/*
 * Sets a leave's status through leaveDb.updateStatus, accepting only the values -1 and 1.
 */
package unnamed;

public class LeaveStatusApi extends LeaveApiBase {
    public long timeOfYear;
    public int leaveID;
    public int employeeID;
    public byte status;

    @Override
    public final Object handleEmployee(EmployeeRecord2 employee, AbstractHttpSession session) {
        if (employee != null) {
            // A session employee overrides any employeeID sent in the request.
            this.employeeID = employee.employeeID;
        }

        if (this.leaveID < 0) {
            return INVALID;
        } else if (this.status != -1 && this.status != 1) {
            return INVALID;
        } else if (leaveDb.updateStatus(false, this.timeOfYear, this.leaveID, this.employeeID, this.status)) {
            return SUCCESS;
        } else {
            return BaseHandler.FAIL;
        }
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        // timeOfYear is given the current time as its starting value.
        this.timeOfYear = System.currentTimeMillis();
    }
}
