/*
 * Builds a summary for an employee and year: that year's leave records plus two allowance values
 * read from the employee database.
 */
package unnamed;

import java.util.HashMap;

public class LeaveSummaryHandler extends LeaveApiBase
{
    public int employeeID;
    public long timeOfYear;

    @Override
    public final Object handleEmployee(EmployeeRecord2 employee, AbstractHttpSession request) 
    {
        if(employee != null)
        {
            employeeID = employee.employeeID;
        }
        // A zero timeOfYear, or one not before the start of the year after next, returns
        // NULL_VALUE.
        if(timeOfYear != 0)
        {
            long timeNextYear = dateTimeUtil.startOfYearAfterNext(System.currentTimeMillis());
            if (timeNextYear > timeOfYear)
            {
                // The first float read goes to maxLeaveAllowance and the second to leaveAllowance,
                // so the two reads must keep this order.
                ByteReader reader = employeeDatabase.getLeaveAllowance(employeeID);
                HashMap res = new HashMap();
                res.put("requests", leaveDb.queryByEmployee(employeeID, timeOfYear));
                //allowance
                res.put("maxLeaveAllowance", reader.readFloat());
                res.put("leaveAllowance", reader.readFloat());
                ApiResult result = new ApiResult(1);
                result.data = res;
                return result;
            }
        }
        return NULL_VALUE;
    }

    @Override
    public final void prepare(AbstractHttpSession request) 
    {
        timeOfYear = System.currentTimeMillis();
        employeeID = 4;
    }
}
