package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/**
 * Sends the request body as a file message to receiverID. The file is kept under its message ID
 * (MessageFile serves it), and both sides get the message.
 */
public class Upload1v1Api extends AuthorizedHandler {

	public int receiverID;
	public String fileDescription;
	public String content;

	@Override
	public final ApiResult handleEmployee(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (cachedBytes == null || cachedBytes.length == 0) {
			return BaseHandler.NULL_VALUE;
		}
		if (receiverID != Integer.MAX_VALUE && (receiverID <= 0 || BaseHandler.employeeDatabase.countRecords() <= receiverID)) {
			return BaseHandler.NOT_FOUND;
		}
		final FileMessage message = new FileMessage();
		message.senderID = employee == null ? Integer.MAX_VALUE : employee.employeeID;
		message.receiverID = receiverID;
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
		ProtocolHandler.sendFiltered(message.toPacket(message.senderID), new IntFieldMatcher(message.senderID));
		ProtocolHandler.sendFiltered(message.toPacket(receiverID), new IntFieldMatcherAlt(receiverID));
		return new ApiResult(1, null, message);
	}

}
