/*
 * Marks timesheet records as deleted, by index, inside an employee's monthly schedule file. All
 * writes happen while holding timeSheetStore.lock. A non-null emp is limited to the previous month
 * onward.
 */
package unnamed;

import java.io.RandomAccessFile;

public class DeleteTimesheetEntries extends ShiftPermissionRequest {
  public int employeeID;
  public long timeOfMonth;
  public int[] listTimesheetID;

  @Override
  public final Object onAuthorized(EmployeeRecord2 emp, AbstractHttpSession s) {
    if (emp != null) {
      if (timeOfMonth < dateTimeUtil.startOfPreviousMonth(System.currentTimeMillis())) {
        return new ApiResult(-128, "Employees cannot delete data that is more than two months old.");
      }
    }
    var store = timeSheetStore;
    int length = listTimesheetID.length;
    synchronized (store.lock) {
      // Opening in rw mode creates an empty file if none exists. That file then holds zero
      // records, so every ID is skipped.
      try (var file = new RandomAccessFile(store.config.scheduleFilePath(employeeID, timeOfMonth), "rw")) {
        // records are 181 bytes long; clearing the leading flag marks a record as deleted
        int recordCount = (int) (file.length() / 181L);
        for (int i = 0; i < length; i++) {
          // IDs outside 0 to recordCount-1 are skipped. For example, a 543-byte file holds 3
          // records, so IDs 2 is written while 3 and 4 are ignored.
          if (listTimesheetID[i] >= 0 && listTimesheetID[i] < recordCount) {
            file.seek(listTimesheetID[i] * 181L);
            file.writeBoolean(false);
          }
        }
      } catch (Exception e) {
      }
    }
    return BaseHandler.SUCCESS;
  }

  @Override
  public final void prepare(AbstractHttpSession s) {
    employeeID = 2;
    timeOfMonth = System.currentTimeMillis();
    listTimesheetID = new int[] { 2, 3, 4 };
  }
}
