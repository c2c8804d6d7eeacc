/*
 * Adds a new project through projectStore, then writes its criteria, manager, assignor and member
 * files, and replies with the project.
 */
package unnamed;

public class CreateProject extends ProjectCommand {
	public Project project;

	@Override
	public void prepare(AbstractHttpSession sc) {
		Project p = project = new Project();
		p.name = "Dự án nhà hàng";
		p.description = "aslkjdhasjkhdsakjdhg";
	}

	@Override
	public Object onAuthorized(EmployeeRecord2 emp, AbstractHttpSession sc) {
		if (project == null) {
			return FAIL;
		}
		// addProject must run first: it assigns projectID, which every validate call uses to name
		// its file.
		projectStore.addProject(project);
		project.validateCriteria();
		project.validateProjectManagers();
		project.validateAssignors();
		project.validateMembers();
		ApiResult result = new ApiResult(1);
		result.data = project;
		return result;
	}

}
