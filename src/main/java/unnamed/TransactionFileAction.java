/*
 * Returns a File for the transaction's uploaded document path, the same path
 * UploadTransactionFileAction writes to and deletes.
 */
package unnamed;

import java.io.File;

/**
 * 下载交易文件（日记帐与业务凭据功能）
 */
public class TransactionFileAction extends BaseHandler {

    public int transactionID;

    @Override
    public final Object provide(AbstractHttpSession session) {
        return new File(StoreBase.fileStore.transactionStateFile(transactionID));
    }
}
