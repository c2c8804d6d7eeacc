/*
 * Validates and files a new leave request for an employee. It checks the month window, the
 * balance, the allowed amounts and that the timesheet is active. It then stores the leave through
 * takeLeave and returns its leave ID as data.
 */
package unnamed;

public class LeaveRequestHandler extends LeaveApiBase
{
    public int employeeID;
    public float leaveAllowance;
    public long timeOfMonth;
    public int timesheetID;
    public String reason;
    public byte leaveType;
    public long timeBegin;
    public long timeEnd;

    @Override
    public final Object handleEmployee(EmployeeRecord2 employee, AbstractHttpSession request)
    {
        if(employee != null)
        {
            employeeID = employee.employeeID;
        }                
        if(timeOfMonth < dateTimeUtil.startOfPreviousMonth(System.currentTimeMillis()))
            return NULL_VALUE;

        if(dateTimeUtil.startOfYearAfterNext(System.currentTimeMillis()) <= timeOfMonth)
            return NULL_VALUE;
        
        LeaveBalance balance = employeeDatabase.loadLeaveBalance(employeeID);
        if(balance == null)
            return NOT_FOUND;

        // Example: asking for 1 with 0.5 left returns -9. The amount rule comes after, so asking
        // for 0.7 with 5 left returns NULL_VALUE.
        if(leaveType > 0 && balance.leaveAllowance < leaveAllowance)
        {
            return new ApiResult(-9, "not enought leave allowance");
        }
        // Types 0 and below always store an allowance of 0, whatever was requested.
        if(leaveType <= 0)
        {
            leaveAllowance = 0;
        }
        else
        {
            if(leaveAllowance == 0.5 || leaveAllowance == 1f) {}
            else
            {
                return NULL_VALUE;
            }
        }
        if(!ServiceHolder.timeSheetStore.isRecordActive(employeeID, timeOfMonth, timesheetID))
            return new ApiResult(-128, "timesheetID is not exist or not available in timeOfMonth");

        ApiResult api = new ApiResult(1);
        // data is -1 when takeLeave finds the same employee, timesheet and month already taken, or
        // when it fails.
        Integer leaveID = leaveDb.takeLeave(employeeID, leaveAllowance, timeOfMonth, timesheetID, reason, leaveType, timeBegin, timeEnd);
        api.data = leaveID;
        return api;
    }

    @Override
    public final void prepare(AbstractHttpSession request) 
    {
        // Fills every request field with fixed values and times from the current day.
        employeeID = 4;
        leaveAllowance = 0.5f;
        timeOfMonth = System.currentTimeMillis();
        timesheetID = 1;
        reason = "Đi nghỉ phép về quê ăn cưới bạn thân";
        leaveType = 1;
        // 8:00 and 17:00 of the current day
        timeBegin = DateTimeUtil.startOfDay(System.currentTimeMillis()) + 28800000L;
        timeEnd = DateTimeUtil.startOfDay(System.currentTimeMillis()) + 61200000L;
    }
}
