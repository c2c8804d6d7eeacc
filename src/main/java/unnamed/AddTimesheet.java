/*
 * Adds one timesheet shift for an employee once the shift-permission check has passed.
 * onAuthorized checks that the time window is in order and blocks a non-null emp from writing
 * shifts that end before the start of the previous month. It then copies the request fields into a
 * single TimeSheetRecord, saves it through timeSheetStore.saveRecords, and returns the store's
 * byte status as data. prepare fills in sample values.
 */
package unnamed;

import java.util.ArrayList;

public class AddTimesheet extends ShiftPermissionRequest {
  public int employeeID;
  public String shiftName;
  public long timeBegin;
  public long timeEnd;
  public long timeBeginEarly;
  public long timeEndLate;
  public long breakTimeBegin;
  public long breakTimeEnd;
  public double coefficientsSalary;
  public double bonus;
  public byte attendanceType;
  public byte ipType;
  public boolean isTakePicture;
  public boolean flagCoordinates;

  @Override
  public final Object onAuthorized(EmployeeRecord2 emp, AbstractHttpSession s) {
    // The window must nest as early ≤ begin ≤ end ≤ late, otherwise INVALID is returned. Equal
    // values pass, so a shift with no early or late margin is accepted.
    if (!(timeBeginEarly <= timeBegin && timeBegin <= timeEnd && timeEnd <= timeEndLate)) {
      return INVALID;
    }
    // With a null emp the age limit is skipped, and the -128 result can only come from this
    // branch.
    if (emp != null) {
      if (timeEnd < dateTimeUtil.startOfPreviousMonth(System.currentTimeMillis())) {
        return new ApiResult(-128, "only Owner!");
      }
    }
    var record = new TimeSheetRecord();
    record.shiftName = shiftName;
    record.timeBegin = timeBegin;
    record.timeEnd = timeEnd;
    record.timeBeginEarly = timeBeginEarly;
    record.timeEndLate = timeEndLate;
    record.breakTimeBegin = breakTimeBegin;
    record.breakTimeEnd = breakTimeEnd;
    record.coefficientsSalary = coefficientsSalary;
    record.bonus = bonus;
    record.attendanceType = attendanceType;
    record.ipType = ipType;
    record.isTakePicture = isTakePicture;
    record.flagCoordinates = flagCoordinates;
    var list = new ArrayList<TimeSheetRecord>();
    list.add(record);
    // The record is wrapped in a one-element list because saveRecords takes a list. This path
    // passes false where AddTimesheetsHandler passes true.
    byte res = timeSheetStore.saveRecords(employeeID, timeBegin, list, false);
    var result = new ApiResult(1);
    result.data = Byte.valueOf(res);
    return result;
  }

  @Override
  public final void prepare(AbstractHttpSession s) {
    employeeID = 2;
    // Begin is 23:00 and end is 23:30 of the current day (82,800,000 and 84,600,000 ms after
    // startOfDay). One-minute margins on either side keep the ordering check satisfied.
    timeBegin = DateTimeUtil.startOfDay(System.currentTimeMillis()) + 82800000L;
    timeEnd = DateTimeUtil.startOfDay(System.currentTimeMillis()) + 84600000L;
    timeBeginEarly = timeBegin - 60000L;
    timeEndLate = timeEnd + 60000L;
  }
}
