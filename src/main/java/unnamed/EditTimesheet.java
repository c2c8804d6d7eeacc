/*
 * Writes a timesheet record with a caller-supplied timesheetID into an employee's month through
 * timeSheetStore.addRecord. After the previous-month limit for a non-null emp, timeOfMonth is
 * snapped to the start of its month. The shift must then lie between that start and one day past
 * the start of the next month. addRecord returning -1 means success, and any other value is sent
 * back as data in a -1 result.
 */
package unnamed;

public class EditTimesheet extends ShiftPermissionRequest {
  public long timeOfMonth;
  public int employeeID;
  public int timesheetID;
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
    if (emp != null) {
      if (timeOfMonth < dateTimeUtil.startOfPreviousMonth(System.currentTimeMillis())) {
        return new ApiResult(-128, "Employees cannot edit data that is more than two months old.");
      }
    }
    // The field is reassigned, so all later steps, including addRecord, see the month start
    // instead of the raw request time.
    timeOfMonth = dateTimeUtil.startOfMonth(timeOfMonth);
    // Adding 32 days (2,764,800,000 ms) to a month start always lands in the next month, since no
    // month has more than 31 days. For a month starting on the 1st, the bound becomes the next
    // month's 2nd at 00:00.
    long endOfDate = dateTimeUtil.startOfMonth(timeOfMonth + 2764800000L) + 86400000L;
    if (!(timeBegin >= timeOfMonth && endOfDate >= timeEnd)) {
      return new ApiResult(-1, "error timeBegin or timeEnd");
    }
    var record = new TimeSheetRecord();
    record.timesheetID = timesheetID;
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
    long res = timeSheetStore.addRecord(employeeID, timeOfMonth, record);
    if (res == -1) {
      return BaseHandler.SUCCESS;
    }
    var result = new ApiResult(-1);
    result.data = Long.valueOf(res);
    return result;
  }

  @Override
  public final void prepare(AbstractHttpSession s) {
    timeOfMonth = System.currentTimeMillis();
  }
}
