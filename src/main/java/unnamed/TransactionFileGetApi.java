package unnamed;

import java.io.File;

public class TransactionFileGetApi extends ApiConstants {
	public int transactionID;

	@Override
	public final Object provide(RequestContext request) {
		// Returns the attachment File whether or not it exists on disk.
		return new File(StoreBase.fileStore.getAttachmentPath(this.transactionID));
	}
}
