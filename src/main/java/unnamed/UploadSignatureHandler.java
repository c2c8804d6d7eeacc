/*
 * Saves or removes a signature image at the path given by iconDirectory, using the inherited
 * cachedBytes. An employee without permission bit 15 can act only on their own ID, while other
 * callers use the employeeID field. An empty upload deletes the file.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class UploadSignatureHandler extends AuthorizedHandler {

	public int employeeID;

	@Override
	public final ApiResult handleEmployee(EmployeeRecord2 employee, AbstractHttpSession session) {
		// 1L << 15 is 32768. An employee lacking that bit is pinned to their own ID. An employee
		// holding it, or a null employee, keeps the employeeID field, so the range check below
		// still applies.
		if (employee != null && !employee.hasPermission(1l << 15)) {
			employeeID = employee.employeeID;
		}
		if (employeeID <= 0 || !(BaseHandler.employeeDatabase.countRecords() > employeeID)) {
			return BaseHandler.OUT_OF_SIZE;
		}
		if (cachedBytes == null || cachedBytes.length == 0) {
			// File.delete reports a missing file by returning false, which is ignored here, so the
			// reply is still SUCCESS.
			new File(BaseHandler.employeeDatabase.iconDirectory(employeeID)).delete();
		} else {
			try {
				var path = BaseHandler.employeeDatabase.iconDirectory(employeeID);
				var signaturePath = Paths.get(path);
				Files.write(signaturePath, cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
			} catch (IOException ioe) {
				ioe.printStackTrace();
				// Rethrown unchecked, so a failed write reaches the caller as an exception rather
				// than an error reply.
				throw new UncheckedIOException(ioe);
			}
		}
		return BaseHandler.SUCCESS;
	}

}
