/*
 * Saves or removes the employee's profile document from the inherited cachedBytes. The
 * has-profile-description flag is kept in step with whether the file was written or deleted.
 * Edit-locked records are refused with LOCK before any file work.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class UploadDocumentHandler extends AuthorizedHandler {
	@Override
	public final ApiResult handleEmployee(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (employee == null) {
			return BaseHandler.ONLY_EMPLOYEE;
		}
		// A local alias of the shared static database, used for every call below.
		EmployeeDatabase employeeDatabase = BaseHandler.employeeDatabase;
		if (employeeDatabase.isEditLocked(employee.employeeID)) {
			return BaseHandler.LOCK;
		}
		// Empty or null content deletes the file and clears the flag, even when no file existed.
		if (cachedBytes == null || cachedBytes.length == 0) {
			new File(employeeDatabase.profileFile(employee.employeeID)).delete();
			employeeDatabase.setHasProfileDescription(employee.employeeID, false);
		} else {
			try {
				var path = employeeDatabase.profileFile(employee.employeeID);
				var documentPath = Paths.get(path);
				// The flag is set to true only after the write returns without an exception.
				Files.write(documentPath, cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
				employeeDatabase.setHasProfileDescription(employee.employeeID, true);
			} catch (IOException ioe) {
				ioe.printStackTrace();
				// The exception is rethrown unchecked, so the caller gets an exception instead of
				// an ApiResult and the flag keeps its previous value.
				throw new UncheckedIOException(ioe);
			}
		}
		return BaseHandler.SUCCESS;
	}
}
