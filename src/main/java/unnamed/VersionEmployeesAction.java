/*
 * Reads one page of employee IDs from employeeDatabase.versionFile for the requested version, then
 * returns the matching records with usernames loaded and page.end as a string.
 */
package unnamed;

public class VersionEmployeesAction extends BaseCandidateApi {
	public int version;

	public VersionEmployeesAction() {
	}

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
		IntPage page = employeeDatabase.versionFile.read(version);
		// A null or empty page still returns page.end, with no record array.
		if (page.values == null || page.values.length == 0)
			return new ApiResult(1, "" + page.end);
		else {
			EmployeeRecord2[] candidates = new EmployeeRecord2[page.values.length];
			// A record that loads as null stays null in its slot, so positions stay aligned with
			// page.values.
			for (int n = 0; n < candidates.length; n++)
				if ((candidates[n] = employeeDatabase.loadEmployee(page.values[n])) != null)
					employeeAccountStore.loadUsername(candidates[n]);
			return new ApiResult(1, "" + page.end, candidates);
		}
	}
}
