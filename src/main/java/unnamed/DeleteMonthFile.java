/*
 * Deletes one employee's schedule file for the month that contains timeOfMonth. It returns SUCCESS
 * whether or not a file was there, because File.delete's result is not checked. A non-null emp
 * cannot target months before the previous one.
 */
package unnamed;

import java.io.File;

public class DeleteMonthFile extends ShiftPermissionRequest {
  public long timeOfMonth;
  public int employeeID;

  @Override
  public final Object onAuthorized(EmployeeRecord2 emp, AbstractHttpSession s) {
    if (emp != null) {
      if (timeOfMonth < dateTimeUtil.startOfPreviousMonth(System.currentTimeMillis())) {
        return new ApiResult(-128, "Employees cannot delete data that is more than two months old.");
      }
    }
    new File(shiftPaths.scheduleFilePath(employeeID, timeOfMonth)).delete();
    return BaseHandler.SUCCESS;
  }

  @Override
  public final void prepare(AbstractHttpSession s) {
    // By default prepare points at the current month.
    timeOfMonth = System.currentTimeMillis();
  }
}
