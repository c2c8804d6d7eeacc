/*
 * Stores or removes one employee's profile file from cachedBytes and keeps the database's
 * has-profile-description flag matching the result. Null or empty bytes mean delete.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

// Ghi đè file profile của nhân sự <id>; nội dung rỗng thì xóa file
public class EmployeeFileWriteTask extends TokenAccessPolicy {
    public int employeeID;

    @Override
    public final long[] getAllowedIds() {
        return permissionMasks.allowedIds;
    }

    @Override
    public final ApiResult accessDenied() {
        EmployeeDatabase employeeDatabase = EmployeeFileWriteTask.employeeDatabase;
        // IDs must lie in 1..countRecords()-1; ID 0 and any ID at or past the count return
        // NOT_FOUND before any file work.
        if (employeeID <= 0 || employeeDatabase.countRecords() <= employeeID) {
            return NOT_FOUND;
        }

        if (cachedBytes != null && cachedBytes.length != 0) {
            String path = employeeDatabase.profileFile(employeeID);
            try {
                Files.write(Paths.get(path), cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                // The flag is set only after Files.write returns, so a failed write leaves it
                // unchanged.
                employeeDatabase.setHasProfileDescription(employeeID, true);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        } else {
            // Xóa file
            new File(employeeDatabase.profileFile(employeeID)).delete();
            // The flag is cleared even when no file existed, since the boolean result of delete is
            // ignored.
            employeeDatabase.setHasProfileDescription(employeeID, false);
        }
        return SUCCESS;
    }
}
