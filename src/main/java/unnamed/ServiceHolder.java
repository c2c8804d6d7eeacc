/*
 * Holds the same static shared stores as ApiServiceHolder plus ipCache, for TokenAuthenticator
 * handlers. Each field must be assigned before a subclass uses it.
 */
package unnamed;

public abstract class ServiceHolder extends TokenAuthenticator {
    public static ShiftPaths shiftPaths;
    public static IpWhitelist ipWhitelist;
    public static HolidayStore attendanceStore;
    public static ScheduleStore scheduleStore;
    public static TimeSheetDatabase timeSheetStore;
    public static PageCacheRegistry ipCache;
}
