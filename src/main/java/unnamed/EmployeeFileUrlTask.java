package unnamed;

import java.io.File;

// Trả về file tài liệu của nhân sự <id>
public class EmployeeFileUrlTask extends BaseCandidateApi {
    public int employeeID;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        if (employeeID <= 0 || employeeDatabase.countRecords() <= employeeID) {
            return NOT_FOUND;
        }
        return new File(employeeDatabase.attachmentDirectory(employeeID));
    }
}
