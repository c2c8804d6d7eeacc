/*
 * Changes the logged-in employee's password. It checks the ID range, requires both passwords to be
 * non-blank, compares the old password with the stored one, and only then stores the new password
 * under the employee's username.
 */
package unnamed;

public class ChangePasswordHandler extends AbstractEmployeeTokenHandler {

	public String newPassword, oldPassword;

	@Override
	public final Object handleEmployee(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (employee == null) {
			return ONLY_EMPLOYEE;
		}
		// Accepts only IDs from 1 up to countRecords() - 1. With 10 records, IDs 1 to 9 pass and
		// 10 gives OUT_OF_SIZE.
		if (employee.employeeID <= 0 || !(employeeDatabase.countRecords() > employee.employeeID)) {
			return OUT_OF_SIZE;
		}
		if (isBlank(newPassword) || isBlank(oldPassword)) {
			return INVALID;
		}
		employeeAccountStore.loadUsername(employee);
		if (!oldPassword.equals(employeeAccountStore.readPassword(employee.employeeID))) {
			return WRONG;
		}
		if (!employeeAccountStore.storeAccount(employee.username, newPassword)) {
			return ERROR;
		}
		return SUCCESS;
	}
}
