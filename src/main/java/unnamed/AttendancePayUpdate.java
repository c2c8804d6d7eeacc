/*
 * Saves an attendance pay type and value for one employee after a range check on the id.
 */
package unnamed;

public class AttendancePayUpdate extends AbstractCounterTask {

    public int employeeID;

    public byte attendancePayType;
    public double attendancePayValue;

    @Override
    public final Object onAuthorized(EmployeeRecord2 requester, AbstractHttpSession session) {
        // Valid ids run from 1 to countRecords minus 1. With 10 records, id 10 gets ERROR and
        // nothing is saved.
        if (this.employeeID <= 0 || employeeDatabase.countRecords() <= this.employeeID) {
            return ERROR;
        }

        employeeDatabase.saveAttendancePay(this.employeeID, this.attendancePayType, this.attendancePayValue);

        return SUCCESS;
    }
}
