/*
 * Returns the profile file stored for the calling employee as a File, or null when the request
 * carries no employee.
 */
package unnamed;

import java.io.File;

public class AvatarFileHandler extends AbstractEmployeeTokenHandler {

	@Override
	public final Object handleEmployee(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (employee == null) {
			return null;
		}
		return new File(employeeDatabase.profileFile(employee.employeeID));
	}
}
