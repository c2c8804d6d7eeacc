/*
 * Passes action code 2 to leaveDb.review, and supplies the cancelIds list as this handler's
 * allowed IDs.
 */
package unnamed;

public class LeaveCancelApi extends TokenAuthenticator {
    public long timeOfYear;
    public int leaveID;
    public byte reply;
    public String comment;

    @Override
    public final long[] getAllowedIds() {
        return permissionMasks.cancelIds;
    }

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        // A zero timeOfYear or a negative leaveID gives INVALID. leaveID 0 is accepted, and a
        // missing employee is passed as Integer.MAX_VALUE.
        if (this.timeOfYear != 0L && this.leaveID >= 0) {
            LeaveApiBase.leaveDb.review(this.timeOfYear, this.leaveID, (byte)2, employee == null ? 2147483647 : employee.employeeID, this.reply, this.comment);
            return SUCCESS;
        } else {
            return INVALID;
        }
    }
}
