/*
 * Saves or removes the calling employee's avatar, using the inherited cachedBytes as the upload
 * content. After a successful save or delete, it sends a message carrying the employee ID through
 * the SessionManager singleton to sessions of type EmployeeHandler. A failed write returns an
 * error before that message is built.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class UploadAvatarHandler extends AuthorizedHandler {

	@Override
	public final ApiResult handleEmployee(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (employee == null) {
			return new ApiResult(-1, "Only employee can upload avatar");
		}
		if (employee.employeeID <= 0 || !(BaseHandler.employeeDatabase.countRecords() > employee.employeeID)) {
			return BaseHandler.OUT_OF_SIZE;
		}
		// Null or zero-length bytes mean "remove the avatar". A missing file only makes delete
		// return false, which is ignored.
		if (cachedBytes == null || cachedBytes.length == 0) {
			new File(BaseHandler.employeeDatabase.avatarDirectory(employee.employeeID)).delete();
		} else {
			try {
				var path = BaseHandler.employeeDatabase.avatarDirectory(employee.employeeID);
				var avatarPath = Paths.get(path);
				// Replaces any existing avatar completely rather than appending to it.
				Files.write(avatarPath, cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
			} catch (IOException ioe) {
				ioe.printStackTrace();
				// Returning here means no notification is sent for a failed save.
				return new ApiResult(-1, "Failed to save avatar");
			}
		}
		// The message is tagged 990 and holds just the employee ID. It is sent after both the
		// delete and the write paths.
		var message = new ByteWriter((short) 990);
		message.writeInt(employee.employeeID);
		SessionManager.getInstance().sendToInstanceOf(message, EmployeeHandler.class);
		return BaseHandler.SUCCESS;
	}

}
