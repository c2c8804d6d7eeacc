/*
 * Builds one employee's month of shift records from a named work schedule and saves them.
 * collectShifts expands shiftName over every day of the month holding timeOfMonth. Each record is
 * then stamped with that employee's check-in settings, and saveRecords stores the list; its byte
 * result is returned as data.
 */
package unnamed;

import java.util.ArrayList;

public class EmployeeMonthShift extends ShiftPermissionRequest {
    @Override
    public final Object onAuthorized(EmployeeRecord2 employeeRecord2, AbstractHttpSession connection) {
        // Accepts id 0 and up, unlike the check-in handlers, and answers FAILURE when the id is
        // out of range.
        if (employeeID >= 0 && this.employeeDatabase.countRecords() > employeeID) {
            // A caller with an employee record may only write months from the start of the
            // previous month onward. A null record passes this check.
            if (employeeRecord2 != null && timeOfMonth < dateTimeUtil.startOfPreviousMonth(System.currentTimeMillis()))
                return new ApiResult(-128, "only Owner!");

            ArrayList<TimeSheetRecord> schedules = new ArrayList<>();
            if (this.scheduleStore.schedules == null) {
                ApiResult result = new ApiResult(-1);
                result.message = "WorkSchedule had not setup";
                return result;
            }
            this.scheduleStore.collectShifts(shiftName, dateTimeUtil.startOfMonth(timeOfMonth), dateTimeUtil.daysInMonth(timeOfMonth), schedules);
            final byte at = employeeDatabase.getCheckinType(employeeID);
            final byte it = employeeDatabase.getCheckinIpType(employeeID);
            final boolean tp = employeeDatabase.isFlagCheckinPicture(employeeID);
            final boolean fc = employeeDatabase.isFlagCheckinCoordinates(employeeID);
            schedules.forEach(sh -> {
                sh.attendanceType = at;
                sh.ipType = it;
                sh.isTakePicture = tp;
                sh.flagCoordinates = fc;
            });
            byte saved = timeSheetStore.saveRecords(employeeID, timeOfMonth, schedules, true);
            ApiResult result = new ApiResult(1);
            result.data = saved;
            return result;
        }
        return FAILURE;
    }

    public int employeeID;
    public String shiftName;
    public long timeOfMonth;

    @Override
    public final void prepare(AbstractHttpSession connection) {
        // Fixed values: employee 2, shift "Fulltime", and the current month.
        employeeID = 2;
        shiftName = "Fulltime";
        timeOfMonth = System.currentTimeMillis();
    }
}
