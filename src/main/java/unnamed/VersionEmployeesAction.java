package unnamed;

public class VersionEmployeesAction extends BaseCandidateApi {
	public int version;

	public VersionEmployeesAction() {
	}

	@Override
	public final Object execute(EmployeeRecord2 employee, AbstractHttpSession session) {
		IntPage page = employeeStore.versionStore.getVersion(version);
		if (page.values == null || page.values.length == 0)
			return new ApiResult(1, "" + page.end);
		else {
			EmployeeRecord2[] candidates = new EmployeeRecord2[page.values.length];
			for (int n = 0; n < candidates.length; n++)
				if ((candidates[n] = employeeStore.getEmployee(page.values[n])) != null)
					accountService.prepareForResponse(candidates[n]);
			return new ApiResult(1, "" + page.end, candidates);
		}
	}
}
