package unnamed;

/**
 * The info of a group the caller belongs to (the owner sees every group).
 */
public class GroupInfoApi extends CacheHolder {

	public int groupID;

	@Override
	public final Object handleEmployee(EmployeeRecord2 employee, AbstractHttpSession session) {
		final GroupInfo group = paths.getGroup(groupID);
		if (group == null || !paths.isGroupFresh(groupID)) {
			return NOT_FOUND;
		}
		if (employee != null && !group.containsMember(employee.employeeID)) {
			return PERMISSION_DENIED;
		}
		return new ApiResult(1, null, group);
	}

}
