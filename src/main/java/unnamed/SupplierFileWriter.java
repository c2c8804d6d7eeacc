/*
 * Stores or removes a supplier's avatar file and keeps the index's avatar flag in step, for
 * holders of permissionSetK. With bytes present, it overwrites the file at getAvatarPath and then
 * sets the flag.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class SupplierFileWriter extends TokenAccessPolicy {
    public int supplierID;

    @Override
    public final ApiResult accessDenied() {
        final SupplierStore dataStore = ExpenseIndexRequestBase.expenseIndex;

        // Null and zero-length bytes both count as a removal.
        if (this.cachedBytes == null || this.cachedBytes.length == 0) {
            // The file is deleted before the flag is cleared, and the delete result is ignored.
            new File(dataStore.getAvatarPath(this.supplierID)).delete();
            dataStore.setHasAvatar(this.supplierID, false);
        } else {
            try {
                Files.write(
                        Paths.get(dataStore.getAvatarPath(this.supplierID)),
                        this.cachedBytes,
                        StandardOpenOption.CREATE,
                        StandardOpenOption.TRUNCATE_EXISTING
                );
                // Set only once the write succeeds, so an IOException leaves the previous flag.
                dataStore.setHasAvatar(this.supplierID, true);
            } catch (IOException e) {
                e.printStackTrace();
                // Printed, then rethrown unchecked so the caller does not report SUCCESS.
                throw new UncheckedIOException(e);
            }
        }

        return BaseHandler.SUCCESS;
    }

    @Override
    public final long[] getAllowedIds() {
        return tokenStore.permissionSetK;
    }
}
