/*
 * Passes both allowance values to setLeaveAllowanceAll without validation and always returns
 * SUCCESS.
 */
package unnamed;

public class SetGlobalAllowanceApi extends AbstractLeaveApi {
    public float maxLeaveAllowance;
    public float leaveAllowance;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        employeeDatabase.setLeaveAllowanceAll(this.maxLeaveAllowance, this.leaveAllowance);
        return SUCCESS;
    }
}
