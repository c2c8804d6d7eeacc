/*
 * Overwrites the file at the employee database's profileDirectory() path with cachedBytes, or
 * deletes that file when cachedBytes is null or empty, then returns SUCCESS. getAllowedIds hands
 * permissionMasks.allowedIds to the inherited token policy.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

// Ghi đè file tại profileDirectory(); nội dung rỗng thì xóa file
public class CacheFileWriteTask extends TokenAccessPolicy {
    @Override
    public final long[] getAllowedIds() {
        return permissionMasks.allowedIds;
    }

    @Override
    public final ApiResult accessDenied() {
        if (cachedBytes != null && cachedBytes.length != 0) {
            String path = CacheFileWriteTask.employeeDatabase.profileDirectory();
            try {
                // CREATE with TRUNCATE_EXISTING makes the file if absent and empties it if
                // present, so a shorter payload leaves no stale tail.
                Files.write(Paths.get(path), cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
            } catch (IOException e) {
                // The failure is rethrown unchecked, so SUCCESS is never returned after a failed
                // write.
                e.printStackTrace();
                throw new UncheckedIOException(e);
            }
        } else {
            // Xóa file
            new File(CacheFileWriteTask.employeeDatabase.profileDirectory()).delete();
        }
        return SUCCESS;
    }
}
