package unnamed;

import java.io.File;

public final class EmployeeFileHandler extends BaseHandler {

    public int employeeID;


    @SuppressWarnings("AssignmentToNull")
    @Override
    public final Object provide(AbstractHttpSession session) {
        if (employeeID == Integer.MAX_VALUE) {
            return responses.INVALID_ID;
        }
        if (employeeID > 0 && employeeID < recordFile.countRecords()) {
            File f = new File(recordFile.getFilePath(employeeID));

            if(!f.exists()) return responses.NOT_FOUND;

            return f;
        }

        return null;
    }
}
