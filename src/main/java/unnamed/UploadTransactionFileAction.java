/*
 * Stores or removes a transaction's uploaded document before its signing deadline, and marks the
 * transaction signed or unsigned to match.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/**
 * 上传交易文件（日记帐与业务凭据功能）
 */
public class UploadTransactionFileAction extends AppContext {

    public int transactionID;

    @Override
    public final Object provide(AbstractHttpSession session) {
        if (transactionID <= 0) {
            return INVALID;
        }

        TransactionStore transactionStore = StoreBase.transactionStore;

        // 检查签名时间限制
        if (transactionStore.readSigningTimeout(transactionID) < System.currentTimeMillis()) {
            // A deadline earlier than the current time rejects both storing and removing.
            return EXPIRED;
        }

        if (cachedBytes != null && cachedBytes.length != 0) {

            try {

                // An existing file is truncated and replaced; the record is marked signed only
                // after the write succeeds, so an IOException returns INVALID with the signed time
                // unchanged.
                Files.write(Paths.get(StoreBase.fileStore.transactionStateFile(transactionID)), cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                transactionStore.setSigned(transactionID, true);

            } catch (IOException e) {

                e.printStackTrace();
                return INVALID;
            }

        } else {

            // A null or empty cachedBytes deletes the file and clears the signed time to 0.
            new File(StoreBase.fileStore.transactionStateFile(transactionID)).delete();
            transactionStore.setSigned(transactionID, false);
        }

        return SUCCESS;
    }
}
