/*
 * Builds every file path for the shift data under a shifts folder in the HRM directory, creating
 * folders where writers need them. Month data lives in a folder named by formatYearMonth. Each
 * employee has one .s schedule file in that folder, next to a per-employee folder that holds one
 * .in and one .out file per time sheet.
 */
package unnamed;

public final class ShiftPaths {
    private String dataRoot;
    private AppConfig fileUtil;
    private DateTimeUtil timeUtil;
    private static ShiftPaths instance;

    private ShiftPaths() {
        this.fileUtil = AppConfig.load();
        // The trailing slash lets the other methods append file and folder names directly.
        dataRoot = this.fileUtil.getHrmDirectory() + "/shifts/";
        AppConfig.ensureDirectory(dataRoot);
        AppConfig.ensureDirectory(dataRoot + "timesheet");
        this.timeUtil = DateTimeUtil.getInstance();
    }

    public final String holidayPath(long time) {
        String _path = dataRoot + timeUtil.getYear(time);
        AppConfig.ensureDirectory(_path);
        return _path + "/holiday";
    }

    public final String checkinIpPath() { return dataRoot + "checkin-ip.json"; }

    public final String checkinCoordinatePath() { return dataRoot + "checkin-coordinate.json"; }

    public final String scheduleTemplatePath() { return dataRoot + "schedule_template.json"; }

    public final String monthDirPath(long time) { return dataRoot + timeUtil.formatYearMonth(time); }

    /**
     * Example: employee 7, time sheet 3 gives <month folder>/7/3.in. No folder is created here.
     */
    public final String inPath(int employeeId, long time, int timesheetId) { return monthDirPath(time) + "/" + employeeId + "/" + timesheetId + ".in"; }

    public final String outPath(int employeeId, long time, int timesheetId) { return monthDirPath(time) + "/" + employeeId + "/" + timesheetId + ".out"; }

    public final String createScheduleFilePath(int employeeId, long time) {
        String _path = monthDirPath(time);
        // Creates the employee folder that inPath and outPath files go into, while the returned .s
        // file sits next to it in the month folder.
        AppConfig.ensureDirectory(_path + "/" + employeeId);
        return _path + "/" + employeeId + ".s";
    }

    public final String scheduleFilePath(int employeeId, long time) {
        return monthDirPath(time) + "/" + employeeId + ".s";
    }

    public final String missedAttendancePath(long time) {
        return monthDirPath(time) + "/missed-attendance";
    }

    public static ShiftPaths getInstance() {
        if (instance == null) instance = new ShiftPaths();
        return instance;
    }
}
