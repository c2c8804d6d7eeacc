/*
 * Returns one employee's avatar File; the id Integer.MAX_VALUE gets INVALID, and a missing file or
 * an out-of-range id gets NOT_FOUND.
 */
package unnamed;

import java.io.File;

public final class EmployeeAvatarHandler extends BaseHandler {

    public int employeeID;


    @SuppressWarnings("AssignmentToNull")
    @Override
    public final Object provide(AbstractHttpSession session) {
        if (employeeID == Integer.MAX_VALUE) {
            return INVALID;
        }
        // Valid ids run from 1 to countRecords() - 1.
        if (employeeID > 0 && employeeID < employeeDatabase.countRecords()) {
            File f = new File(employeeDatabase.avatarDirectory(employeeID));

            if(!f.exists()) return NOT_FOUND;

            return f;
        }

        return NOT_FOUND;
    }
}
