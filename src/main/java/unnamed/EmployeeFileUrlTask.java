package unnamed;

import java.io.File;

// Trả về file tài liệu của nhân sự <id>
public class EmployeeFileUrlTask extends BaseCandidateApi {
    public int employeeID;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        if (employeeID <= 0 || employeeDatabase.getEmployeeCount() <= employeeID) {
            return notFound;
        }
        return new File(employeeDatabase.attachmentDirectory(employeeID));
    }
}
