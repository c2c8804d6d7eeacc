/*
 * Returns, as a File, the attachment path for timeOfMonth and leaveID, without checking that the
 * file exists.
 */
package unnamed;

import java.io.File;

// employee get file
public class LeaveFileHandler extends AbstractEmployeeTokenHandler
{
    public long timeOfMonth;
    public int leaveID;

    @Override
    public final Object handleEmployee(EmployeeRecord2 employee, AbstractHttpSession request) {
        File file = new File(AbstractLeaveApi.leavePaths.getLeaveFile(timeOfMonth, leaveID));
        return file;
    }
}
