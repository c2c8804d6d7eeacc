/*
 * Writes or deletes a transaction's attachment from the request body and keeps transactionStore's
 * hasAttachment flag in step; IDs of 0 or below get INVALID.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class TransactionFileSetApi extends AppContext {
	public int transactionID;

	@Override
	public final Object provide(AbstractHttpSession request) {
		if (this.transactionID <= 0) {
			return BaseHandler.INVALID;
		} else if (this.cachedBytes != null && this.cachedBytes.length != 0) {
			try {
				Files.write(Paths.get(StoreBase.fileStore.transactionAttachmentFile(this.transactionID)), this.cachedBytes,
						StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
				// The flag is set only once the write has succeeded.
				StoreBase.transactionStore.setHasAttachment(this.transactionID, true);
			} catch (IOException e) {
				e.printStackTrace();
				// A write failure is printed and answered with INVALID instead of being rethrown.
				return BaseHandler.INVALID;
			}

			return BaseHandler.SUCCESS;
		} else {
			// an empty body removes the attachment
			(new File(StoreBase.fileStore.transactionAttachmentFile(this.transactionID))).delete();
			StoreBase.transactionStore.setHasAttachment(this.transactionID, false);
			return BaseHandler.SUCCESS;
		}
	}
}
