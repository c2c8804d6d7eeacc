/*
 * Stores cachedBytes as an employee's payslip file for a month; the work runs in the accessDenied
 * override under the payroll permission set.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class WritePayrollFileAction extends TokenAccessPolicy {
	public long timeOfMonth;
	public int employeeID;

	@Override
	public final long[] getAllowedIds() {
		return tokenStore.payrollPermissions;
	}

	@Override
	public final ApiResult accessDenied() {
		// employeeID must lie in 1 to countRecords() - 1, and the month must be non-zero.
		if (timeOfMonth == 0 || employeeID <= 0 || BaseHandler.employeeDatabase.countRecords() <= employeeID) {
			return BaseHandler.INVALID;
		}

		// Null bytes delete the payslip; any other array, even an empty one, replaces the file's
		// contents through CREATE and TRUNCATE_EXISTING.
		if (cachedBytes == null) {
			new File(BaseHandler.employeeDatabase.payslipFile(employeeID, timeOfMonth)).delete();
		} else {
			try {
				Files.write(Paths.get(BaseHandler.employeeDatabase.payslipFile(employeeID, timeOfMonth)), cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
			} catch (IOException e) {
				e.printStackTrace();
				return BaseHandler.INVALID;
			}
		}

		return BaseHandler.SUCCESS;
	}
}
