/*
 * Returns an employee's payslip for a month as a File, built from the employee database's
 * payslipFile path.
 */
package unnamed;

import java.io.File;

public class GetPayrollFileAction extends AbstractCounterTask {
	public long timeOfMonth;
	public int employeeID;

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
		// A zero month returns null rather than a status.
		if (timeOfMonth == 0) {
			return null;
		}

		return new File(employeeDatabase.payslipFile(employeeID, timeOfMonth));
	}

	@Override
	public final void prepare(AbstractHttpSession session) {
		employeeID = 2;
		timeOfMonth = System.currentTimeMillis();
	}
}
