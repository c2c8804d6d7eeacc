/*
 * Stores or removes the attachment file of one leave and keeps that leave's attachment flag in
 * step. The request's timeOfMonth must fall between the start of the previous month and the start
 * of the year after next, excluding the latter. The leave must also belong to the employee.
 * Non-empty cachedBytes replace the file and set the flag; otherwise the file is deleted and the
 * flag is cleared. It reads the static AbstractLeaveApi.leaveDb and leavePaths, so both must be
 * assigned before a request arrives.
 */
package unnamed;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

// employee set File
public class LeaveAttachUploadHandler extends AuthorizedHandler 
{
    public int employeeID;
    public long timeOfMonth;
    public int leaveID;

    @Override
    public final ApiResult handleEmployee(EmployeeRecord2 employee, AbstractHttpSession request) 
    {
        // A resolved employee overrides any employeeID sent with the request.
        if(employee != null)
        {
            employeeID = employee.employeeID;
        }
        if(leaveID < 0)
            return BaseHandler.NULL_VALUE;
        if(timeOfMonth < dateTimeUtil.startOfPreviousMonth(System.currentTimeMillis()))
            return BaseHandler.NULL_VALUE;

        if(dateTimeUtil.startOfYearAfterNext(System.currentTimeMillis()) <= timeOfMonth)
            return BaseHandler.NULL_VALUE;

        LeaveDatabase leaveDB = AbstractLeaveApi.leaveDb;
        // checkEmployeeID also returns false when the year file is missing or leaveID is past its
        // end.
        if(!leaveDB.checkEmployeeID(timeOfMonth, leaveID, employeeID))
        {
            return BaseHandler.PERMISSION_DENIED;
        }
        if(cachedBytes != null && cachedBytes.length != 0)
        {
            try 
            {
                Files.write(Paths.get(AbstractLeaveApi.leavePaths.getLeaveFile(timeOfMonth, leaveID)), 
                        cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);

                leaveDB.setAttachment(timeOfMonth, leaveID, true);
                // setAttachment has already reloaded the cached year, so this sets the flag on the
                // freshly loaded record.
                if(dateTimeUtil.startOfYear(timeOfMonth) == leaveDB.yearIndex)
                    leaveDB.leaves[leaveID].hasAttachment = true;
            } 
            catch (Exception ex) 
            {
                ErrorTracker.recordThrowable("ApiLeave_EmployeeAttach_Set", "onProcessAfterToken", ex);
                return BaseHandler.FAIL;
            }
        }
        else
        {
            File file = new File(AbstractLeaveApi.leavePaths.getLeaveFile(timeOfMonth, leaveID));
            // The result of delete is ignored, so a leave that has no file is cleared the same
            // way.
            file.delete();

            leaveDB.setAttachment(timeOfMonth, leaveID, false);
            if(dateTimeUtil.startOfYear(timeOfMonth) == leaveDB.yearIndex)
                leaveDB.leaves[leaveID].hasAttachment = false;
        }  

        return BaseHandler.SUCCESS;
    }
}
