/*
 * Passes both allowance values to addLeaveAllowanceAll without validation and always returns
 * SUCCESS.
 */
package unnamed;

public class SetAllowanceApi extends AbstractLeaveApi {
    public float maxLeaveAllowance;
    public float leaveAllowance;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        employeeDatabase.addLeaveAllowanceAll(this.maxLeaveAllowance, this.leaveAllowance);
        return SUCCESS;
    }
}
