/*
 * Holds an employee's maximum and current leave allowance as floats, so fractional amounts are
 * allowed.
 */
package unnamed;

public final class LeaveBalance {
	public int employeeID;
	public float maxLeaveAllowance;
	public float leaveAllowance;
}
