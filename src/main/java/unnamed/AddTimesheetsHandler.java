/*
 * Builds a run of timesheet records for an employee from the loaded work schedule and saves them.
 * A non-null emp gets the same previous-month limit as the other handlers. Next,
 * scheduleStore.collectShifts fills the list for shiftName, starting at timeOfDate and covering
 * numberDay days. Each record is then stamped with the employee's check-in settings and the list
 * is saved with saveRecords.
 */
package unnamed;

import java.util.ArrayList;

public class AddTimesheetsHandler extends ShiftPermissionRequest {
  public int employeeID;
  public String shiftName;
  public long timeOfDate;
  public int numberDay;

  @Override
  public final Object onAuthorized(EmployeeRecord2 emp, AbstractHttpSession session) {
    if (emp != null) {
      if (timeOfDate < dateTimeUtil.startOfPreviousMonth(System.currentTimeMillis())) {
        return new ApiResult(-128, "only Owner!");
      }
    }
    var list = new ArrayList<TimeSheetRecord>();
    // Returns -1 with a message when no work schedule is loaded, before any shifts are collected.
    if (scheduleStore.schedules == null) {
      var error = new ApiResult(-1);
      error.message = "WorkSchedule had not setup";
      return error;
    }
    scheduleStore.collectShifts(shiftName, timeOfDate, numberDay, list);
    // The check-in settings are read once and copied onto every collected record, overwriting
    // whatever values collectShifts set in those four fields.
    final var attendanceType = employeeDatabase.getCheckinType(employeeID);
    final var ipType = employeeDatabase.getCheckinIpType(employeeID);
    final var isTakePicture = employeeDatabase.isFlagCheckinPicture(employeeID);
    final var flagCoordinates = employeeDatabase.isFlagCheckinCoordinates(employeeID);
    list.forEach(v -> {
      v.attendanceType = attendanceType;
      v.ipType = ipType;
      v.isTakePicture = isTakePicture;
      v.flagCoordinates = flagCoordinates;
    });
    byte res = timeSheetStore.saveRecords(employeeID, timeOfDate, list, true);
    var result = new ApiResult(1);
    result.data = Byte.valueOf(res);
    return result;
  }

  @Override
  public final void prepare(AbstractHttpSession session) {
    timeOfDate = System.currentTimeMillis();
    employeeID = 2;
    numberDay = 12;
    shiftName = "AAA";
  }
}
