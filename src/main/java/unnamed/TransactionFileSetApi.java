package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class TransactionFileSetApi extends AppContext {
	public int transactionID;

	@Override
	public final Object provide(RequestContext request) {
		// IDs of zero or below are rejected before any file is touched.
		if (this.transactionID <= 0) {
			return ApiConstants.INVALID_REQUEST;
		} else if (this.body != null && this.body.length != 0) {
			try {
				Files.write(Paths.get(StoreBase.fileStore.getAttachmentPath(this.transactionID)), this.body,
						StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
				// The attachment flag is set only after the write returns; an IOException leaves
				// the flag unchanged.
				StoreBase.collectionStore.setHasAttachment(this.transactionID, true);
			} catch (IOException e) {
				e.printStackTrace();
			}

			return ApiConstants.SUCCESS;
		} else {
			// an empty body removes the attachment
			(new File(StoreBase.fileStore.getAttachmentPath(this.transactionID))).delete();
			StoreBase.collectionStore.setHasAttachment(this.transactionID, false);
			return ApiConstants.SUCCESS;
		}
	}
}
