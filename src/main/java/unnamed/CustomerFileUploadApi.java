/*
 * Stores or removes a customer's document from the request body and keeps customerStore's
 * hasDocument flag in step: non-empty bytes overwrite the file and set the flag, while an empty or
 * null body deletes the file and clears the flag.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class CustomerFileUploadApi extends TokenAccessPolicy {
	public int customerID;

	@Override
	public final ApiResult accessDenied() {
		if (this.cachedBytes != null && this.cachedBytes.length != 0) {
			try {
				Files.write(Paths.get(CustomerApiBase.customerStore.getDocumentPath(this.customerID)), this.cachedBytes,
						StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
				// The flag is set only after Files.write returns, so a failed write leaves it as
				// it was.
				CustomerApiBase.customerStore.setHasDocument(this.customerID, true);
			} catch (IOException e) {
				e.printStackTrace();
				throw new UncheckedIOException(e);
			}

			return BaseHandler.SUCCESS;
		} else {
			// an empty body removes the document
			(new File(CustomerApiBase.customerStore.getDocumentPath(this.customerID))).delete();
			CustomerApiBase.customerStore.setHasDocument(this.customerID, false);
			return BaseHandler.SUCCESS;
		}
	}

	@Override
	public final long[] getAllowedIds() {
		return tokenStore.customerPermissions;
	}
}
