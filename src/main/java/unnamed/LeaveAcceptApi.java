/*
 * Passes action code 1 to leaveDb.review for the leave named by timeOfYear and leaveID.
 */
package unnamed;

public class LeaveAcceptApi extends LeaveApiBase {
    public long timeOfYear;
    public int leaveID;
    public byte reply;
    public String comment;

    @Override
    public final Object handleEmployee(EmployeeRecord2 employee, AbstractHttpSession session) {
        if (this.timeOfYear != 0L && this.leaveID >= 0) {
            // Without a session employee, the reviewer ID passed is Integer.MAX_VALUE.
            leaveDb.review(this.timeOfYear, this.leaveID, (byte)1, employee == null ? 2147483647 : employee.employeeID, this.reply, this.comment);
            return SUCCESS;
        } else {
            return INVALID;
        }
    }
}
