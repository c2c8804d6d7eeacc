/*
 * Passes username and password to employeeAccountStore.registerAccount and returns the employee ID
 * it gives, or WRONG when that ID is negative.
 */
package unnamed;

import java.util.Random;

public class LoginAction extends BaseCandidateApi {

	public String username, password;

	public LoginAction() {
	}

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
		int employeeId = employeeAccountStore.registerAccount(username, password);
		if (employeeId < 0)
			return WRONG;

		ApiResult result = new ApiResult(1);
		result.data = employeeId;
		return result;
	}

	@Override
	public final void prepare(AbstractHttpSession session) {
		// nextInt() can be negative and Java's % keeps the sign, so the remainder runs from -4 to
		// 4. Cases 1 to 4 choose fixed pairs, and 0 or any negative value falls to the default
		// pair.
		switch (new Random().nextInt() % 5) {
			case 1:
				username = "Richard";
				password = "123";
				break;

			case 2:
				username = "Michael";
				password = "mike";
				break;

			case 3:
				username = "Kelvin";
				password = "ken";
				break;

			case 4:
				username = "David";
				password = "diva";
				break;

			default:
				username = "Linda";
				password = "okie";
				break;
		}
	}
}
