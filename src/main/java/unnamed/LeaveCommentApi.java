/*
 * Passes action code 3 to leaveDb.review for the leave named by timeOfYear and leaveID.
 */
package unnamed;

public class LeaveCommentApi extends AbstractLeaveApi {
    public long timeOfYear;
    public int leaveID;
    public byte reply;
    public String comment;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        if (this.timeOfYear != 0L && this.leaveID >= 0) {
            // Without a session employee, the reviewer ID passed is Integer.MAX_VALUE.
            leaveDb.review(this.timeOfYear, this.leaveID, (byte)3, employee == null ? 2147483647 : employee.employeeID, this.reply, this.comment);
            return SUCCESS;
        } else {
            return INVALID;
        }
    }
}
