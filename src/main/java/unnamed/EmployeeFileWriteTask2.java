/*
 * Stores or removes one employee's attachment at the attachmentDirectory() path from cachedBytes
 * and sets the has-profile-attachment flag to match. Null or empty bytes mean delete rather than a
 * zero-length file.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

// Ghi đè file tài liệu của nhân sự <id> (tạo mới nếu chưa tồn tại)
public class EmployeeFileWriteTask2 extends TokenAccessPolicy {
    public int employeeID;

    @Override
    public final long[] getAllowedIds() {
        return permissionMasks.allowedIds;
    }

    @Override
    public final ApiResult accessDenied() {
        // The static database is read once into a local, so the check, the write and the flag
        // update all use the same instance.
        EmployeeDatabase employeeDatabase = EmployeeFileWriteTask2.employeeDatabase;
        if (employeeID <= 0 || employeeDatabase.countRecords() <= employeeID) {
            return NOT_FOUND;
        }

        if (cachedBytes != null && cachedBytes.length != 0) {
            String path = employeeDatabase.attachmentDirectory(employeeID);
            try {
                // CREATE with TRUNCATE_EXISTING replaces any older, longer file completely.
                Files.write(Paths.get(path), cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                employeeDatabase.setHasProfileAttachment(employeeID, true);
            } catch (IOException e) {
                // After printing, the exception is rethrown, so the flag stays as it was and
                // SUCCESS is not returned.
                e.printStackTrace();
                throw new UncheckedIOException(e);
            }
        } else {
            // Xóa file
            new File(employeeDatabase.attachmentDirectory(employeeID)).delete();
            employeeDatabase.setHasProfileAttachment(employeeID, false);
        }
        return SUCCESS;
    }
}
