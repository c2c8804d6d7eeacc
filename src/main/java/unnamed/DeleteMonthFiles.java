/*
 * Deletes every plain file in the month directory for timeOfMonth and leaves subdirectories
 * untouched. A non-null emp is limited to the previous month onward.
 */
package unnamed;

import java.io.File;

public class DeleteMonthFiles extends ShiftPermissionRequest {
  public long timeOfMonth;

  @Override
  public final Object onAuthorized(EmployeeRecord2 emp, AbstractHttpSession s) {
    if (emp != null) {
      if (timeOfMonth < dateTimeUtil.startOfPreviousMonth(System.currentTimeMillis())) {
        return new ApiResult(-128, "Employees cannot delete data that is more than two months old.");
      }
    }
    final var files = new File(shiftPaths.monthDirPath(timeOfMonth)).listFiles();
    // listFiles returns null when the directory is missing or cannot be read. That case is treated
    // as nothing to delete, and SUCCESS is still returned.
    if (files == null) {
      return BaseHandler.SUCCESS;
    }
    for (final var f : files) {
      if (f.isFile()) {
        f.delete();
      }
    }
    return BaseHandler.SUCCESS;
  }

  @Override
  public final void prepare(AbstractHttpSession s) {
    timeOfMonth = System.currentTimeMillis();
  }
}
