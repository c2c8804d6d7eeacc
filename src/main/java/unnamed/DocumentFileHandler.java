/*
 * Resolves the payslip file for an employee and month and returns it as a File. An authenticated
 * employee always gets their own payslip, and a missing month returns null.
 */
package unnamed;

import java.io.File;

public class DocumentFileHandler extends AbstractEmployeeTokenHandler {
	public int employeeID;
	public long timeOfMonth;

	@Override
	public final Object handleEmployee(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (employee != null) {
			employeeID = employee.employeeID;
		}
		// A zero month stops the request before any path is built.
		if (timeOfMonth == 0) {
			return null;
		}
		var path = employeeDatabase.payslipFile(employeeID, timeOfMonth);
		return new File(path);
	}
}
