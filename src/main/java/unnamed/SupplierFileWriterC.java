/*
 * Stores or removes a supplier's pay info file at getPayInfoPath and keeps the index's pay info
 * flag in step, for holders of permissionSetK. The file is written before the flag is set; on
 * removal the file is deleted before the flag is cleared.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class SupplierFileWriterC extends TokenAccessPolicy {
    public int supplierID;

    @Override
    public final ApiResult accessDenied() {
        final SupplierStore dataStore = ExpenseIndexRequestBase.expenseIndex;

        // Null and zero-length bytes both mean removal; the delete result is ignored.
        if (this.cachedBytes == null || this.cachedBytes.length == 0) {
            new File(dataStore.getPayInfoPath(this.supplierID)).delete();
            dataStore.setHasPayInfo(this.supplierID, false);
        } else {
            try {
                Files.write(
                        Paths.get(dataStore.getPayInfoPath(this.supplierID)),
                        this.cachedBytes,
                        StandardOpenOption.CREATE,
                        StandardOpenOption.TRUNCATE_EXISTING
                );
                // Reached only after a successful write, so a failed write keeps the old flag.
                dataStore.setHasPayInfo(this.supplierID, true);
            } catch (IOException e) {
                // Rethrown unchecked without printing, so the caller gets the failure instead of
                // SUCCESS.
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
