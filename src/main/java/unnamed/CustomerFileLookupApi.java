/*
 * Returns the customer's document as a File from customerStore's document path, or null when no
 * file exists there.
 */
package unnamed;

import java.io.File;

public class CustomerFileLookupApi extends BaseHandler {
	public int customerID;

	@Override
	public final Object provide(AbstractHttpSession request) {
		File file;
		return (file = new File(CustomerApiBase.customerStore.getDocumentPath(this.customerID))).exists() ? file
				: null;
	}
}
