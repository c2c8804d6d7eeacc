package unnamed;

import java.io.File;

public final class CustomerFileGetApi extends BaseHandler {
	public int customerID;

	@Override
	public final Object provide(AbstractHttpSession request) {
		File file;
		// A missing data file is answered with NOT_FOUND instead of a File.
		return (file = new File(CustomerApiBase.customerStore.getDataPath(this.customerID))).exists() ? file
				: NOT_FOUND;
	}
}
