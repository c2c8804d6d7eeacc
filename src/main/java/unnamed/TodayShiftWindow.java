/*
 * Adds one shift, built entirely from request fields, to every active employee's time sheets,
 * saved under the month of timeBegin. The window must nest as timeBeginEarly ≤ timeBegin ≤ timeEnd
 * ≤ timeEndLate, or the handler answers FAILURE without saving.
 */
package unnamed;

import java.util.ArrayList;

public class TodayShiftWindow extends ShiftPermissionRequest {
    @Override
    public final Object onAuthorized(EmployeeRecord2 employeeRecord2, AbstractHttpSession connection) {
        if (timeBeginEarly<=timeBegin && timeBegin<=timeEnd && timeEnd<=timeEndLate) {
            // The owner restriction is judged on timeEnd: a caller with an employee record may not
            // add a shift that ends before the start of the previous month.
            if (employeeRecord2 != null && timeEnd < dateTimeUtil.startOfPreviousMonth(System.currentTimeMillis())) {
                return new ApiResult(-128, "only Owner!");
            }

            TimeSheetRecord shiftWork = new TimeSheetRecord();
            shiftWork.shiftName = shiftName;
            shiftWork.timeBegin = timeBegin;
            shiftWork.timeEnd = timeEnd;
            shiftWork.timeBeginEarly = timeBeginEarly;
            shiftWork.timeEndLate = timeEndLate;
            shiftWork.breakTimeBegin = breakTimeBegin;
            shiftWork.breakTimeEnd = breakTimeEnd;
            shiftWork.coefficientsSalary = coefficientsSalary;
            shiftWork.bonus = bonus;
            shiftWork.attendanceType = attendanceType;
            shiftWork.ipType = ipType;
            shiftWork.isTakePicture = isTakePicture;
            shiftWork.flagCoordinates = flagCoordinates;

            // The same one-item list and the same record object go to saveRecords for every
            // employee. The false flag differs from the month rebuilds, which pass true.
            ArrayList<TimeSheetRecord> schedules = new ArrayList<>();
            schedules.add(shiftWork);
            // Ids 1 to n-1 with a positive record flag are written; id 0 is skipped.
            long n = this.employeeDatabase.countRecords();
            for (int employeeId = 1; employeeId < n; employeeId++)
                if (this.employeeDatabase.getRecordFlag(employeeId)>0)
                    timeSheetStore.saveRecords(employeeId, timeBegin, schedules, false);
            return SUCCESS;
        }
        return FAILURE;
    }

    public long timeBegin, timeEnd, timeBeginEarly, timeEndLate;
    public long breakTimeBegin, breakTimeEnd;
    public double coefficientsSalary, bonus;
    public String shiftName;
    public byte attendanceType;
    public byte ipType;
    public boolean isTakePicture;
    public boolean flagCoordinates;



    @Override
    public final void prepare(AbstractHttpSession connection) {
        // sample shift from 23:00 to 23:30 today
        timeBegin = DateTimeUtil.startOfDay(System.currentTimeMillis()) + 82800000L;
        // 82800000 ms is 23 × 3600000 and 84600000 ms is 23.5 × 3600000, both counted from
        // startOfDay.
        timeEnd = DateTimeUtil.startOfDay(System.currentTimeMillis()) + 84600000L;
        // The early and late edges are one minute (60000 ms) outside the shift, which satisfies
        // the nesting check.
        timeBeginEarly = timeBegin - 60000L;
        timeEndLate = timeEnd + 60000L;
    }
}
