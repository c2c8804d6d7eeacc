/*
 * Passes new check-in and check-out times for one employee's timesheet entry to
 * timeSheetStore.updateCheckTimes, and replies SUCCESS or ERROR by its result. prepare fills in
 * test values.
 */
package unnamed;

public class CheckTimesheet extends TimeTrackerPermissionRequest {

	public long timeOfMonth;
	public int employeeID;
	public int timesheetID;
	public long timeCheckIn;
	public long timeCheckOut;

	@Override
	public void prepare(AbstractHttpSession sc) {
		timeOfMonth = System.currentTimeMillis();
		timesheetID = 2;
		employeeID = 2;
		timeCheckIn = System.currentTimeMillis();
		timeCheckOut = System.currentTimeMillis();
	}

	@Override
	public Object onAuthorized(EmployeeRecord2 emp, AbstractHttpSession sc) {
		if (emp != null) {
			final long now = System.currentTimeMillis();
			final long startOfMonth = dateTimeUtil.startOfMonth(now);
			// For a logged-in employee, a month before the current one is refused with code -128.
			// With no employee this check is skipped.
			if (timeOfMonth < startOfMonth) { // only Owner
				return new ApiResult(-128, "only Owner!");
			}
		}
		
		// A null emp is passed on as Integer.MAX_VALUE in place of the caller's ID.
		if (timeSheetStore.updateCheckTimes(emp == null ? Integer.MAX_VALUE : emp.employeeID, employeeID, timeOfMonth,
				timesheetID, timeCheckIn, timeCheckOut))
			return SUCCESS;
		return ERROR;
	}

}
