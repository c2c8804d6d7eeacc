/*
 * Files a leave request for the current month together with an uploaded attachment. The checks run
 * in order: month window, attachment present, timesheet active, balance loaded, and enough
 * allowance for leave type 1. leaveDb.takeLeave then creates the entry, and the cached upload
 * bytes are written to that leave's file. The attachment flag is then set in the database, and on
 * the in-memory leave when the leave falls in the year leaveDb holds.
 */
package unnamed;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class TakeLeaveWithUploadApi extends AuthorizedHandler {
    public int employeeID;
    public float leaveAllowance;
    public long timeOfMonth;
    public int timesheetID;
    public long timeBegin;
    public long timeEnd;
    public byte leaveType;
    public String reason;

    @Override
    public final ApiResult handleEmployee(EmployeeRecord2 employee, AbstractHttpSession session) {
        if (employee != null) {
            this.employeeID = employee.employeeID;
        }

        // timeOfMonth must fall in the current month, at or after its start and before the next
        // month's start.
        if (this.timeOfMonth >= dateTimeUtil.startOfMonth(System.currentTimeMillis())
                && dateTimeUtil.startOfNextMonth(System.currentTimeMillis()) > this.timeOfMonth) {
            // A missing or empty upload returns NO_ATTACHMENT before the timesheet is looked up.
            int leaveID;
            //check attachment
            if (this.cachedBytes != null && this.cachedBytes.length != 0) {
                //check timesheet

                if (!ServiceHolder.timeSheetStore.isRecordActive(this.employeeID, this.timeOfMonth, this.timesheetID)) {
                    return new ApiResult(-128, "timesheetID is not exist or not available in timeOfMonth");
                }

                // A missing balance gives NO_BALANCE. Only leave type 1 is checked against the
                // balance: 2.5 requested with 2.0 left is refused with code -9.
                LeaveBalance profile;
                //check balance
                if ((profile = BaseHandler.employeeDatabase.loadLeaveBalance(this.employeeID)) == null) {
                    return BaseHandler.NO_BALANCE;
                } else if (this.leaveType == 1 && profile.leaveAllowance < this.leaveAllowance) {
                    return new ApiResult(-9, "not enought leave allowance");
                } else {
                    // Every other leave type is passed to takeLeave with an allowance of zero.
                    if (this.leaveType != 1) {
                        this.leaveAllowance = 0.0F;
                    }

                    LeaveDatabase leaveDb;
                    // takeLeave returns -1 on failure, and then no file is written.
                    if ((leaveID = (leaveDb = AbstractLeaveApi.leaveDb).takeLeave(this.employeeID, this.leaveAllowance, this.timeOfMonth, this.timesheetID, this.reason, this.leaveType, this.timeBegin, this.timeEnd)) == -1) {
                        return BaseHandler.FAIL;
                    } else {
                        //write attachment
                        try {
                            // The file is written only after the leave exists, because its path
                            // depends on leaveID. An existing file is truncated.
                            Files.write(Paths.get(AbstractLeaveApi.leavePaths.getLeaveFile(this.timeOfMonth, leaveID)), this.cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);

                            leaveDb.setAttachment(this.timeOfMonth, leaveID, true);
                            // The cached leaves array is updated only when timeOfMonth falls in
                            // the year leaveDb currently holds.
                            if (dateTimeUtil.startOfYear(this.timeOfMonth) == leaveDb.yearIndex) {
                                leaveDb.leaves[leaveID].hasAttachment = true;
                            }
                        } catch (Exception e) {
                            // A write failure is logged, yet the leave ID is still returned with
                            // code 1.
                            ErrorTracker.recordThrowable("ApiLeave_Employee_TakeALeaveWithUpload", "onProcessAfterToken", e);
                        }
                        ApiResult result = new ApiResult(1);
                        result.data = leaveID;
                        return result;
                    }
                }
            } else {
                return BaseHandler.NO_ATTACHMENT;
            }
        } else {
            return BaseHandler.INVALID;
        }
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        // timeOfMonth is given the current time as its starting value.
        this.timeOfMonth = System.currentTimeMillis();
    }
}
