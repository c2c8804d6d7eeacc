package unnamed;

/**
 * Reads the tasks listTaskID of a project.
 */
public class TaskProvider extends StoreCommand {
	public int projectID;
	public int[] listTaskID;

	@Override
	public final Object handleEmployee(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (projectID <= 0 || listTaskID == null) {
			return INVALID;
		}
		ApiResult result = new ApiResult(1);
		result.data = taskStore.readTasks(projectID, listTaskID);
		return result;
	}

	@Override
	public final void prepare(AbstractHttpSession session) {
		projectID = 1;
		listTaskID = new int[] { 0, 1, 2 };
	}
}
