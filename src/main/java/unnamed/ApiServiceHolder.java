/*
 * Static store references shared by every handler subclass. Handlers use them directly, so each
 * must be assigned before a request arrives.
 */
package unnamed;

public abstract class ApiServiceHolder extends AbstractEmployeeTokenHandler {
    public static ShiftPaths shiftPaths;
    public static IpWhitelist ipWhitelist;
    public static HolidayStore attendanceStore;
    public static ScheduleStore scheduleStore;
    public static TimeSheetDatabase timeSheetStore;
}
