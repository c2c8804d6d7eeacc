/*
 * Returns the File at the transaction's attachment path from StoreBase.fileStore, existing or not.
 */
package unnamed;

import java.io.File;

public class TransactionFileGetApi extends BaseHandler {
	public int transactionID;

	@Override
	public final Object provide(AbstractHttpSession request) {
		return new File(StoreBase.fileStore.transactionAttachmentFile(this.transactionID));
	}
}
