package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/**
 * Sends the request body as a file message to a group the caller belongs to. The file is kept
 * under its message ID (MessageFile serves it), and every member gets the message.
 */
public class UploadGroupApi extends AuthorizedHandler {

	public int groupID;
	public String fileDescription;
	public String content;

	@Override
	public final ApiResult handleEmployee(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (cachedBytes == null || cachedBytes.length == 0) {
			return BaseHandler.NULL_VALUE;
		}
		final GroupStore groupStore = DataStore.paths;
		final int senderID = employee == null ? Integer.MAX_VALUE : employee.employeeID;
		final GroupInfo group = groupStore.getGroup(groupID);
		if (group == null || !groupStore.isGroupFresh(groupID)) {
			return BaseHandler.NOT_FOUND;
		}
		if (!group.containsMember(senderID)) {
			return BaseHandler.PERMISSION_DENIED;
		}
		groupStore.touchGroup(groupID);
		final GroupFileMessage message = new GroupFileMessage();
		message.groupID = groupID;
		message.groupInfo = group;
		message.senderID = senderID;
		message.fileSize = cachedBytes.length;
		message.fileDescription = fileDescription;
		message.content = content;
		DataStore.data.saveMessage(message);
		try {
			Files.write(Paths.get(ChatModule.chatFilesDir + message.messageID), cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
		} catch (IOException e) {
			e.printStackTrace();
			return BaseHandler.ERROR;
		}
		EmployeeHandler.sendToEmployees(message, group.listMembers);
		return new ApiResult(1, null, message);
	}

}
