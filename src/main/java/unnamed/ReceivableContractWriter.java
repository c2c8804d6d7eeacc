/*
 * Saves or clears a contract's main file from the inherited cachedBytes and keeps the contract's
 * has-contract flag in step with it.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class ReceivableContractWriter extends TokenAccessPolicy {

    public int receivableID;

    /**
     * Allowed IDs come from the shared tokenStore.
     */
    @Override
    public final long[] getAllowedIds() {
        return tokenStore.allowedIds;
    }

    /**
     * accessDenied does the write: receivableID must be 1 to count-1, else ERROR.
     */
    @Override
    public final ApiResult accessDenied() {
        ContractStore contractStore = StoreBase.contractStore;
        if (receivableID <= 0 || contractStore.countRecords() <= receivableID) {
            return BaseHandler.ERROR;
        } else {
            // Null or empty bytes delete the file and clear the flag.
            if (cachedBytes == null || cachedBytes.length == 0) {
                new File(StoreBase.fileStore.receivableFile(receivableID)).delete();
                contractStore.setHasContract(receivableID, false);
            } else {
                try {
                    // The flag is set true only after the full overwrite succeeds; an IOException
                    // returns ERROR.
                    Files.write(Paths.get(StoreBase.fileStore.receivableFile(receivableID)), cachedBytes,
                            StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                    contractStore.setHasContract(receivableID, true);
                } catch (IOException ex) {
                    ex.printStackTrace();
                    return BaseHandler.ERROR;
                }
            }
            return BaseHandler.SUCCESS;
        }
    }
}
