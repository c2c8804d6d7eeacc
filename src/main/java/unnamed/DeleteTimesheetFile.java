/*
 * Deletes an employee's monthly schedule file at the path from the store's config. Unlike the
 * other delete handlers, it has no previous-month limit and only range-checks timeOfMonth.
 */
package unnamed;

import java.io.File;

public class DeleteTimesheetFile extends ShiftPermissionRequest {
  public long timeOfMonth;
  public int employeeID;

  @Override
  public final Object onAuthorized(EmployeeRecord2 emp, AbstractHttpSession s) {
    if (timeOfMonth < 1704042000000L || timeOfMonth > 3155333105889404L) {
      return BaseHandler.INVALID;
    }
    new File(timeSheetStore.config.scheduleFilePath(employeeID, timeOfMonth)).delete();
    return BaseHandler.SUCCESS;
  }

  @Override
  public final void prepare(AbstractHttpSession s) {
    // prepare points 31 days (2,678,400,000 ms) back from now, which usually falls in the previous
    // month.
    timeOfMonth = System.currentTimeMillis() - 2678400000L;
    employeeID = 2;
  }
}
