package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class UploadSignatureHandler extends AuthorizedHandler {

	public int employeeID;

	@Override
	public final ApiResult handleEmployee(EmployeeRecord employee, AbstractHttpSession session) {
		if (employee != null && !employee.hasPermission(1l << 15)) {
			employeeID = employee.employeeID;
		}
		if (employeeID <= 0 || !(BaseHandler.employeeDatabase.getEmployeeCount() > employeeID)) {
			return BaseHandler.OUT_OF_SIZE;
		}
		if (fileBytes == null || fileBytes.length == 0) {
			new File(BaseHandler.employeeDatabase.iconDirectory(employeeID)).delete();
		} else {
			try {
				var path = BaseHandler.employeeDatabase.iconDirectory(employeeID);
				var signaturePath = Paths.get(path);
				Files.write(signaturePath, fileBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
		return BaseHandler.SUCCESS;
	}

}
