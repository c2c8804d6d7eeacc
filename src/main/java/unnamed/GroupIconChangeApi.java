package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/**
 * Replaces a group's icon with the request body; an empty body removes it. Allowed for the admin,
 * for every member when the group lets members change name and icon, and for the owner. The
 * members get a type 102 message, which carries no body: they fetch the icon again.
 */
public class GroupIconChangeApi extends AuthorizedHandler {

	public int groupID;

	@Override
	public final ApiResult handleEmployee(EmployeeRecord2 employee, AbstractHttpSession session) {
		final GroupStore groupStore = DataStore.paths;
		final int senderID = employee == null ? Integer.MAX_VALUE : employee.employeeID;
		final GroupInfo group = groupStore.getGroup(groupID);
		if (group == null || !groupStore.isGroupFresh(groupID)) {
			return BaseHandler.NOT_FOUND;
		}
		if (senderID != Integer.MAX_VALUE && (!group.containsMember(senderID) || senderID != group.admin && !group.perNameIcon)) {
			return BaseHandler.PERMISSION_DENIED;
		}
		if (cachedBytes == null || cachedBytes.length == 0) {
			new File(groupStore.getIconPath(groupID)).delete();
		} else {
			try {
				Files.write(Paths.get(groupStore.getIconPath(groupID)), cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
			} catch (IOException e) {
				e.printStackTrace();
				return BaseHandler.ERROR;
			}
		}
		groupStore.touchGroup(groupID);
		final HeartbeatPacket message = new HeartbeatPacket();
		message.groupID = groupID;
		message.groupInfo = group;
		message.senderID = senderID;
		DataStore.data.saveMessage(message);
		EmployeeHandler.sendToEmployees(message, group.listMembers);
		return BaseHandler.SUCCESS;
	}

}
