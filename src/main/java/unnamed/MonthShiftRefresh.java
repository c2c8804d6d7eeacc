package unnamed;

import java.util.ArrayList;

public class MonthShiftRefresh extends SArrayRequest {
    private static long nextRefreshTime = 0;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employeeRecord2, AbstractHttpSession connection) {
        if (this.scheduleStore.schedules == null) {
            ApiResult result = new ApiResult(-1);
            result.message = "WorkSchedule had not setup";
            return result;
        }

        if (employeeRecord2 != null && timeOfMonth < dateTimeUtil.startOfPreviousMonth(System.currentTimeMillis()))
            return new ApiResult(-128, "only Owner!");

        // at most one refresh every 20 seconds
        if (System.currentTimeMillis()<nextRefreshTime)
            return throttledResult;
        nextRefreshTime = System.currentTimeMillis() + 20000;

        long n = this.employees.count();
        for (int i=1;i<n;i++) {
            if (this.employees.shiftCount(i)<=0) continue;
            String shiftName = this.employees.shiftName(i);
            if (shiftName == null || shiftName.isEmpty()) continue;

            ArrayList<TimeSheetRecord> schedules = new ArrayList<>();
            this.scheduleStore.collectShifts(shiftName, dateTimeUtil.startOfMonth(timeOfMonth), dateTimeUtil.daysInMonth(timeOfMonth), schedules);
            if (schedules.size()>0) {
                final byte at = employees.attendanceType(i);
                final byte it = employees.ipType(i);
                final boolean tp = employees.isTakePicture(i);
                final boolean fc = employees.flagCoordinates(i);
                schedules.forEach(sh -> {
                    sh.attendanceType = at;
                    sh.ipType = it;
                    sh.isTakePicture = tp;
                    sh.flagCoordinates = fc;
                });
                timeSheetStore.saveRecords(i, timeOfMonth, schedules, true);
            }
        }
        return okResult;
    }

    public long timeOfMonth;

    @Override
    public final void provide(AbstractHttpSession connection) {
        timeOfMonth = System.currentTimeMillis();
    }
}
