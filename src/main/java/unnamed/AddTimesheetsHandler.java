package unnamed;

import java.util.ArrayList;

public class AddTimesheetsHandler extends SArrayRequest {
  public int employeeID;
  public String shiftName;
  public long timeOfDate;
  public int numberDay;

  @Override
  public final Object onAuthorized(EmployeeRecord2 emp, AbstractHttpSession session) {
    if (emp != null) {
      if (timeOfDate < timeUtil.startOfPreviousMonth(System.currentTimeMillis())) {
        return new ApiResult(-128, "only Owner!");
      }
    }
    var list = new ArrayList<TimeSheetRecord>();
    if (scheduleStore.workSchedule == null) {
      var error = new ApiResult(-1);
      error.message = "WorkSchedule had not setup";
      return error;
    }
    scheduleStore.loadShifts(shiftName, timeOfDate, numberDay, list);
    final var attendanceType = employeeConfig.getAttendanceType(employeeID);
    final var ipType = employeeConfig.getIpType(employeeID);
    final var isTakePicture = employeeConfig.isTakePicture(employeeID);
    final var flagCoordinates = employeeConfig.isFlagCoordinates(employeeID);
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
