/*
 * Stores or removes a customer's data file from the request body: non-empty bytes overwrite the
 * file at customerStore's data path, and an empty or null body deletes it.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class CustomerFileSetApi extends TokenAccessPolicy {
	public int customerID;

	@Override
	public final ApiResult accessDenied() {
		if (this.cachedBytes != null && this.cachedBytes.length != 0) {
			try {
				Files.write(Paths.get(CustomerApiBase.customerStore.getDataPath(this.customerID)), this.cachedBytes,
						StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
			} catch (IOException e) {
				// A write failure is printed and rethrown unchecked, so no SUCCESS is returned for
				// it.
				e.printStackTrace();
				throw new UncheckedIOException(e);
			}

			return BaseHandler.SUCCESS;
		} else {
			// an empty body removes the file
			(new File(CustomerApiBase.customerStore.getDataPath(this.customerID))).delete();
			// SUCCESS is returned whether or not a file existed to delete.
			return BaseHandler.SUCCESS;
		}
	}

	@Override
	public final long[] getAllowedIds() {
		return tokenStore.customerPermissions;
	}
}
