/*
 * Returns the employee's stored payout settings file as a File. With no employee it returns null.
 */
package unnamed;

import java.io.File;

public class PayoutFileHandler extends AbstractEmployeeTokenHandler {

	@Override
	public final Object handleEmployee(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (employee == null) {
			return null;
		}
		var payoutDir = employeeDatabase.payDirectory(employee.employeeID);
		return new File(payoutDir);
	}
}
