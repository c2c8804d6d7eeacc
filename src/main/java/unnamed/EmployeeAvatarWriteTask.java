/*
 * Replaces or deletes one employee's avatar file from cachedBytes after checking the ID. It then
 * builds message 990 carrying that ID and passes it to SessionManager.sendToInstanceOf for
 * EmployeeHandler sessions.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

// Ghi đè ảnh avatar của nhân sự <id>
public class EmployeeAvatarWriteTask extends TokenAccessPolicy {
    public int employeeID;

    @Override
    public final long[] getAllowedIds() {
        return permissionMasks.allowedIds;
    }

    @Override
    public final ApiResult accessDenied() {
        // Valid IDs run from 1 to countRecords()-1; with 10 records, both 0 and 10 give NOT_FOUND
        // and no file is touched.
        if (employeeID <= 0 || employeeDatabase.countRecords() <= employeeID) {
            return NOT_FOUND;
        }

        if (cachedBytes != null && cachedBytes.length != 0) {
            String path = employeeDatabase.avatarDirectory(employeeID);
            try {
                Files.write(Paths.get(path), cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        } else {
            new File(employeeDatabase.avatarDirectory(employeeID)).delete();
        }
        // Thông báo tới client khác
        ByteWriter writer = new ByteWriter((short) 990);
        writer.writeInt(employeeID);
        SessionManager.getInstance().sendToInstanceOf(writer, EmployeeHandler.class);
        return SUCCESS;
    }
}
