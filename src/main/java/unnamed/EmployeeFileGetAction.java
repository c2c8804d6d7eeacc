/*
 * Returns a File for the profile path of employeeID, or NOT_FOUND when the ID lies outside 1 to
 * countRecords() - 1.
 */
package unnamed;

import java.io.File;

public class EmployeeFileGetAction extends BaseCandidateApi {
	public int employeeID;

	public EmployeeFileGetAction() {
	}

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (employeeID <= 0 || employeeDatabase.countRecords() <= employeeID)
			return NOT_FOUND;
		else
			return new File(employeeDatabase.profileFile(employeeID));
	}
}
