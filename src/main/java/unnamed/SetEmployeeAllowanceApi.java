/*
 * Sets one employee's maximum and current leave allowance.
 */
package unnamed;

public class SetEmployeeAllowanceApi extends AbstractLeaveApi {
    public int employeeID;
    public float maxLeaveAllowance;
    public float leaveAllowance;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        // Valid IDs run from 1 to countRecords minus 1. Zero or negative gives INVALID, and a
        // value too large gives NOT_FOUND.
        if (this.employeeID <= 0) {
            return INVALID;
        } else if (this.employeeID >= employeeDatabase.countRecords()) {
            return NOT_FOUND;
        } else {
            employeeDatabase.setLeaveAllowance(this.employeeID, this.maxLeaveAllowance, this.leaveAllowance);
            return SUCCESS;
        }
    }
}
