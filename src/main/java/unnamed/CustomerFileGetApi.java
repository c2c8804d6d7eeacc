package unnamed;

import java.io.File;

public final class CustomerFileGetApi extends ApiConstants {
	public int customerID;

	@Override
	public final Object provide(RequestContext request) {
		File file;
		// A missing data file is answered with MISSING_FILE.response instead of a File.
		return (file = new File(CustomerApiBase.customerStore.getDataPath(this.customerID))).exists() ? file
				: MISSING_FILE.response;
	}
}
