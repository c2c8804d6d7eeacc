/*
 * Registers the shift and time-tracking API with the server in two ways. putRoute binds each URL
 * path under api/hrm to a factory, and the factories shown in this package return a new handler
 * from each createProvider call. addClassRoute and addClassRouteWithTag then list the handler
 * classes, each with a numeric code and a group label; the tagged form adds a note on field values
 * or result codes. Paths and handler classes are paired only through the factories, not by any
 * shared key in this method.
 */
package unnamed;

public final class ShiftApiRegistry {
    public static void registerRoutes(NullServerSocketHandler server) {
        // Schedule CRUD. Get and insert go through ScheduleGetAction and ScheduleInsertAction,
        // whose providers are GetSchedulesAction and AddScheduleAction.
        server.putRoute("api/hrm/shifts/schedule/get", new ScheduleGetAction());
        server.putRoute("api/hrm/shifts/schedule/insert", new ScheduleInsertAction());
        server.putRoute("api/hrm/shifts/schedule/update", new UpdateScheduleActionFactory());
        server.putRoute("api/hrm/shifts/schedule/delete", new DeleteScheduleActionFactory());
        // Holiday read and write. The read handler, HolidayFileQuery, is tagged Download below and
        // returns the holiday File when one exists.
        server.putRoute("api/hrm/shifts/holidays/get", new HolidayFileQueryProvider());
        server.putRoute("api/hrm/shifts/holidays/set", new SetHolidaysActionProvider());
        // Per-employee settings: a listing of employee records, then one setter each for shift
        // name, attendance type, check-in IP type and the coordinate and picture flags.
        server.putRoute("api/hrm/shifts/employee/query", new ShiftWorkListQueryProvider());
        server.putRoute("api/hrm/shifts/employee/set-shiftwork", new SetShiftWorkAssignmentProvider());
        server.putRoute("api/hrm/shifts/employee/set-attendance-type", new SetAttendanceTypeProvider());
        server.putRoute("api/hrm/shifts/employee/set-checkin-ip-type", new SetCheckinIpTypeAction());
        server.putRoute("api/hrm/shifts/employee/set-flag-checkin-coordinates", new SetCheckinCoordinatesFlagAction());
        server.putRoute("api/hrm/shifts/employee/set-flag-checkin-picture", new SetCheckinPictureFlagAction());
        // Device flow in call order: gen encodes an employee and slot, and register claims that
        // slot with a random identifier. Get then shows stored and pending devices, and set
        // approves or clears a slot.
        server.putRoute("api/hrm/shifts/employee/device/gen", new GenDeviceAction());
        server.putRoute("api/hrm/shifts/employee/device/register", new RegisterDeviceAction());
        server.putRoute("api/hrm/shifts/employee/device/get", new GetDeviceAction());
        server.putRoute("api/hrm/shifts/employee/device/set", new SetDeviceAction());
        // Bulk timesheet fills, whose factories return AddTimesheetsHandler, TodayShiftWindow,
        // EmployeeMonthShift and MonthShiftRefresh in the order listed.
        server.putRoute("api/hrm/shifts/timesheet/fill-some-days", new FillSomeDaysAction());
        server.putRoute("api/hrm/shifts/timesheet/fill-1-day-all", new FillOneDayAllAction());
        server.putRoute("api/hrm/shifts/timesheet/fill-1-month", new FillOneMonthAction());
        server.putRoute("api/hrm/shifts/timesheet/fill-1-month-all", new FillOneMonthAllAction());
        // Single-entry timesheet insert and edit, then delete variants for entries, one employee's
        // month, all employees' month and one employee's month timesheet.
        server.putRoute("api/hrm/shifts/timesheet/insert", new AddTimesheetFactory());
        server.putRoute("api/hrm/shifts/timesheet/edit", new EditTimesheetFactory());
        server.putRoute("api/hrm/shifts/timesheet/delete", new DeleteTimesheetEntriesFactory());
        server.putRoute("api/hrm/shifts/timesheet/delete-1-employee-month", new DeleteMonthFileFactory());
        server.putRoute("api/hrm/shifts/timesheet/delete-all-employees-month", new DeleteMonthFilesFactory());
        server.putRoute("api/hrm/shifts/timesheet/clear-timesheet-1employee-in-1month", new DeleteTimesheetFileFactory());
        // Check-in and check-out endpoints including the picture variants, followed by the day
        // timesheet and the caller's own timesheet.
        server.putRoute("api/hrm/shifts/check", new EmployeeCheckinFactory());
        server.putRoute("api/hrm/shifts/check-picture", new ScopedCheckinFactory());
        server.putRoute("api/hrm/shifts/picture-checkin", new CheckinFileFactory());
        server.putRoute("api/hrm/shifts/picture-checkout", new CheckoutFileFactory());
        server.putRoute("api/hrm/shifts/timesheet-day", new TodayTimeSheetsFactory());
        server.putRoute("api/hrm/shifts/my-timesheet", new TimesheetLeavesQueryFactory());
        // Office network settings: commit, password and view.
        server.putRoute("api/hrm/office/commit", new OfficeIpRegistrationFactory());
        server.putRoute("api/hrm/office/set-password", new OfficePasswordSaveFactory());
        server.putRoute("api/hrm/office/view", new IpAddressQueryFactory());
        // Time-tracker paths use a separate prefix; edit is served through CheckTimesheetFactory.
        server.putRoute("api/hrm/time-tracker/edit", new CheckTimesheetFactory());
        // Allowed check-in coordinates and client IPs each get their own get, add and remove
        // routes.
        server.putRoute("api/hrm/time-tracker/config-checkin-coordinate/get", new GetPlacesFactory());
        server.putRoute("api/hrm/time-tracker/config-checkin-coordinate/add", new AddOfficePlaceFactory());
        server.putRoute("api/hrm/time-tracker/config-checkin-coordinate/remove", new RemovePlaceFactory());
        server.putRoute("api/hrm/time-tracker/config-checkin-ip/get", new GetClientIpsFactory());
        server.putRoute("api/hrm/time-tracker/config-checkin-ip/add", new AddClientIpFactory());
        server.putRoute("api/hrm/time-tracker/config-checkin-ip/remove", new RemoveClientIpFactory());
        // Missed-attendance requests: submit, query and status update.
        server.putRoute("api/hrm/time-tracker/missed-attendance/request", new SaveEmployeeSlotFactory());
        server.putRoute("api/hrm/time-tracker/missed-attendance/query", new ListAttendanceFactory());
        server.putRoute("api/hrm/time-tracker/missed-attendance/update", new UpdateAttendanceStatusProvider());
        // Timesheet listings for all employees and for one employee.
        server.putRoute("api/hrm/shifts/timesheet-all", new AllTimeSheetListProvider());
        server.putRoute("api/hrm/shifts/timesheet", new EmployeeTimeSheetListProvider());
        // Numbered class list: each handler class is registered with a code and a group label, and
        // codes 53000 to 53540 in this block carry the shift label.
        server.addClassRoute(53000, "Hrm shiftwork : ca làm - chấm công", GetSchedulesAction.class);
        server.addClassRoute(53001, "Hrm shiftwork : ca làm - chấm công", AddScheduleAction.class);
        server.addClassRoute(53002, "Hrm shiftwork : ca làm - chấm công", UpdateScheduleAction.class);
        server.addClassRoute(53003, "Hrm shiftwork : ca làm - chấm công", DeleteScheduleAction.class);
        // The tag argument attaches a note; here it marks the holiday read as a download.
        server.addClassRouteWithTag(53100, "Hrm shiftwork : ca làm - chấm công", "Download", HolidayFileQuery.class);
        server.addClassRoute(53101, "Hrm shiftwork : ca làm - chấm công", SetHolidaysAction.class);
        server.addClassRoute(53300, "Hrm shiftwork : ca làm - chấm công", ShiftWorkListQuery.class);
        server.addClassRoute(53350, "Hrm shiftwork : ca làm - chấm công", SetShiftWorkAssignment.class);
        // The tag documents the attendanceType values that SetAttendanceType stores: 1, 2 and 3.
        server.addClassRouteWithTag(53351, "Hrm shiftwork : ca làm - chấm công", "Account=1,Machine=2,Account_Machine=3", SetAttendanceType.class);
        // The tag lists the ipType values; 6 is the sum of 2 and 4, the combined option.
        server.addClassRouteWithTag(53352, "Hrm shiftwork : ca làm - chấm công", "LAN_AND_IPs=6, LAN=2, IPs=4, ANY=8", SetCheckinIpType.class);
        server.addClassRoute(53353, "Hrm shiftwork : ca làm - chấm công", SetCheckinCoordinatesFlag.class);
        server.addClassRoute(53354, "Hrm shiftwork : ca làm - chấm công", SetCheckinPictureFlag.class);
        // Device handlers take codes 53360 to 53363, in the gen, register, get, set order of their
        // flow.
        server.addClassRoute(53360, "Hrm shiftwork : ca làm - chấm công", GenDevice.class);
        server.addClassRoute(53361, "Hrm shiftwork : ca làm - chấm công", RegisterDevice.class);
        server.addClassRoute(53362, "Hrm shiftwork : ca làm - chấm công", GetDevice.class);
        server.addClassRoute(53363, "Hrm shiftwork : ca làm - chấm công", SetDevice.class);
        // Single-entry timesheet handlers take codes 53500 to 53504, and bulk fills take 53510 to
        // 53513.
        server.addClassRoute(53500, "Hrm shiftwork : ca làm - chấm công", AddTimesheet.class);
        server.addClassRoute(53501, "Hrm shiftwork : ca làm - chấm công", EditTimesheet.class);
        server.addClassRoute(53502, "Hrm shiftwork : ca làm - chấm công", DeleteTimesheetEntries.class);
        server.addClassRoute(53503, "Hrm shiftwork : ca làm - chấm công", DeleteMonthFile.class);
        server.addClassRoute(53504, "Hrm shiftwork : ca làm - chấm công", DeleteMonthFiles.class);
        server.addClassRoute(53510, "Hrm shiftwork : ca làm - chấm công", AddTimesheetsHandler.class);
        server.addClassRoute(53511, "Hrm shiftwork : ca làm - chấm công", TodayShiftWindow.class);
        server.addClassRoute(53512, "Hrm shiftwork : ca làm - chấm công", EmployeeMonthShift.class);
        server.addClassRoute(53513, "Hrm shiftwork : ca làm - chấm công", MonthShiftRefresh.class);
        server.addClassRoute(53540, "Hrm shiftwork : ca làm - chấm công", DeleteTimesheetFile.class);
        // A second group label begins here, and codes 53000 to 53003 recur alongside their use
        // under the shift label. The tag documents EmployeeCheckin's deviceType values 0, 1, 10
        // and 20 and its result codes from -128 to 127.
        server.addClassRouteWithTag(53000, "Hrm TimeTracker : quản lý giờ làm",
                "deviceType(0:chưa xác định - 1:windown - 10:android - 20:iphone)"
                        + " → (-128) sai kiểu có hình/không hình" + " - (-100) ipAddress không phù hợp" + " - (-1) chưa setup ca làm" + " - (0) không tồn tại ca làm" + " - (1) checkin"
                        + " - (2) checkout" + " - (127) chấm công cho nhiều ca trùng nhau",
                EmployeeCheckin.class);
        server.addClassRoute(53001, "Hrm TimeTracker : quản lý giờ làm", ScopedCheckin.class);
        server.addClassRoute(53002, "Hrm TimeTracker : quản lý giờ làm", CheckinFile.class);
        server.addClassRoute(53003, "Hrm TimeTracker : quản lý giờ làm", CheckoutFile.class);
        // The tag notes that employeeID on TimesheetLeavesQuery is meant only for API testing.
        server.addClassRouteWithTag(53005, "Hrm TimeTracker : quản lý giờ làm", "Biến employeeID chỉ dùng để test api", TimesheetLeavesQuery.class);
        server.addClassRoute(53009, "Hrm TimeTracker : quản lý giờ làm", TodayTimeSheets.class);
        server.addClassRoute(53020, "Hrm TimeTracker : quản lý giờ làm", OfficeIpRegistration.class);
        server.addClassRoute(53021, "Hrm TimeTracker : quản lý giờ làm", OfficePasswordSave.class);
        server.addClassRoute(53022, "Hrm TimeTracker : quản lý giờ làm", IpAddressQuery.class);
        // Codes from 54000 onward cover timesheet edits, coordinate and IP configuration, missed
        // attendance and the timesheet lists.
        server.addClassRoute(54000, "Hrm TimeTracker : quản lý giờ làm", CheckTimesheet.class);
        server.addClassRoute(54020, "Hrm TimeTracker : quản lý giờ làm", GetPlaces.class);
        server.addClassRoute(54021, "Hrm TimeTracker : quản lý giờ làm", AddOfficePlace.class);
        server.addClassRoute(54022, "Hrm TimeTracker : quản lý giờ làm", RemovePlace.class);
        server.addClassRoute(54030, "Hrm TimeTracker : quản lý giờ làm", GetClientIps.class);
        server.addClassRoute(54031, "Hrm TimeTracker : quản lý giờ làm", AddClientIp.class);
        server.addClassRoute(54032, "Hrm TimeTracker : quản lý giờ làm", RemoveClientIp.class);
        // The tag again marks employeeID as test-only, here on SaveEmployeeSlot.
        server.addClassRouteWithTag(54080, "Hrm TimeTracker : quản lý giờ làm", "employeeID chỉ dùng để test", SaveEmployeeSlot.class);
        server.addClassRoute(54081, "Hrm TimeTracker : quản lý giờ làm", ListAttendance.class);
        server.addClassRoute(54082, "Hrm TimeTracker : quản lý giờ làm", UpdateAttendanceStatus.class);
        server.addClassRoute(54098, "Hrm TimeTracker : quản lý giờ làm", AllTimeSheetList.class);
        server.addClassRoute(54099, "Hrm TimeTracker : quản lý giờ làm", EmployeeTimeSheetList.class);
    }
}
