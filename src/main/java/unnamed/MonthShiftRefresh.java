/*
 * Rebuilds the month's shift records for every active employee who has a shift name. It uses the
 * same expansion and per-employee check-in stamping as EmployeeMonthShift, and it allows one run
 * per 20 seconds across all instances.
 */
package unnamed;

import java.util.ArrayList;

public class MonthShiftRefresh extends ShiftPermissionRequest {
    /**
     * Static, so all instances share it; it is read and written only under the class lock.
     */
    private static long nextRefreshTime = 0;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employeeRecord2, AbstractHttpSession connection) {
        if (this.scheduleStore.schedules == null) {
            ApiResult result = new ApiResult(-1);
            result.message = "WorkSchedule had not setup";
            return result;
        }

        // The permission check comes before the throttle, so a rejected caller does not use up the
        // window.
        if (employeeRecord2 != null && timeOfMonth < dateTimeUtil.startOfPreviousMonth(System.currentTimeMillis()))
            return new ApiResult(-128, "only Owner!");

        // at most one refresh every 20 seconds
        synchronized (MonthShiftRefresh.class) {
            // The window is claimed before the work starts. A run at time t sets t+20000, so a
            // call at t+5000 gets RATE_LIMITED even if the first run threw.
            if (System.currentTimeMillis()<nextRefreshTime)
                return RATE_LIMITED;
            nextRefreshTime = System.currentTimeMillis() + 20000;
        }

        long n = this.employeeDatabase.countRecords();
        for (int i=1;i<n;i++) {
            if (this.employeeDatabase.getRecordFlag(i)<=0) continue;
            String shiftName = this.employeeDatabase.getShiftWork(i);
            if (shiftName == null || shiftName.isEmpty()) continue;

            ArrayList<TimeSheetRecord> schedules = new ArrayList<>();
            this.scheduleStore.collectShifts(shiftName, dateTimeUtil.startOfMonth(timeOfMonth), dateTimeUtil.daysInMonth(timeOfMonth), schedules);
            // Employees whose shift yields no records are skipped rather than saved with an empty
            // list.
            if (schedules.size()>0) {
                final byte at = employeeDatabase.getCheckinType(i);
                final byte it = employeeDatabase.getCheckinIpType(i);
                final boolean tp = employeeDatabase.isFlagCheckinPicture(i);
                final boolean fc = employeeDatabase.isFlagCheckinCoordinates(i);
                schedules.forEach(sh -> {
                    sh.attendanceType = at;
                    sh.ipType = it;
                    sh.isTakePicture = tp;
                    sh.flagCoordinates = fc;
                });
                timeSheetStore.saveRecords(i, timeOfMonth, schedules, true);
            }
        }
        return SUCCESS;
    }

    public long timeOfMonth;

    @Override
    public final void prepare(AbstractHttpSession connection) {
        timeOfMonth = System.currentTimeMillis();
    }
}
