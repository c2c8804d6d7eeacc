/*
 * Returns leaves of the year given by timeOfYear, selected by listLeaveID, with the year's total
 * record count as the message text.
 */
package unnamed;

import java.util.Arrays;

public class LeaveListHandler extends LeaveApiBase
{
    public long timeOfYear;
    public int[] listLeaveID;

    @Override
    public final Object handleEmployee(EmployeeRecord2 employee, AbstractHttpSession request) {
        // A zero timeOfYear, or one at or after the start of the year after next, gives
        // NULL_VALUE.
        if(timeOfYear != 0)
        {
            long timeNextYear = dateTimeUtil.startOfYearAfterNext(System.currentTimeMillis());
            if(timeNextYear > timeOfYear)
            {
                if (listLeaveID != null) 
                {
                    // Duplicate ids are dropped so each record is returned once.
                    listLeaveID = Arrays.stream(listLeaveID).distinct().toArray();
                }

                LeaveResult result = leaveDb.queryByIds(listLeaveID, timeOfYear);
                return new ApiResult(1, result.count + "", result.leaves);
            }
        }
        return NULL_VALUE;
    }

    @Override
    public final void prepare(AbstractHttpSession request) 
    {
        timeOfYear = System.currentTimeMillis();
        listLeaveID = new int[]{1,2,3,4,5,6,7,8,9};
    }
}
