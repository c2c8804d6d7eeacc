package unnamed;

import java.io.File;

public class EmployeeFileGetAction extends BaseCandidateApi {
	public int employeeID;

	public EmployeeFileGetAction() {
	}

	@Override
	public final Object execute(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (employeeID <= 0 || employeeStore.countRecords() <= employeeID)
			return notFound;
		else
			return new File(employeeStore.getEmployeeFilePath(employeeID));
	}
}
