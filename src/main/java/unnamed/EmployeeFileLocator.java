/*
 * Returns a File for the pay directory path of employeeID, or null when the ID lies outside 1 to
 * countRecords() - 1.
 */
package unnamed;

import java.io.File;

public class EmployeeFileLocator extends TokenAuthenticator {
	public int employeeID;

	public EmployeeFileLocator() {
	}

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (employeeID <= 0 || employeeDatabase.countRecords() <= employeeID)
			return null;
		else
			return new File(employeeDatabase.payDirectory(employeeID));
	}

	@Override
	public final long[] getAllowedIds() {
		// A new four-element array is built on each call.
		return new long[] { 1, 2, 0x8000, 0x2_0000_0000_0000L };
	}
}
