/*
 * Stores attendanceType unchecked as the employee's check-in type; its route tag lists 1 to 3. IDs
 * below 1 give INVALID, and IDs at or above countRecords() give NOT_FOUND.
 */
package unnamed;

public class SetAttendanceType extends ShiftPermissionRequest {
    public int employeeID;
    public byte attendanceType;
    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession req){
        if (employeeID <= 0) {
            return INVALID;
        }
        if (employeeID >= employeeDatabase.countRecords()) {
            return NOT_FOUND;
        }
        employeeDatabase.setCheckinType(employeeID, attendanceType);
        return SUCCESS;
    }
}
