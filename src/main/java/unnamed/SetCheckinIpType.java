/*
 * Stores ipType unchecked as the employee's check-in IP type; its route tag lists 2, 4, 6 and 8.
 * IDs below 1 give INVALID, and IDs at or above countRecords() give NOT_FOUND.
 */
package unnamed;

public class SetCheckinIpType extends ShiftPermissionRequest {
    public int employeeID;
    public byte ipType;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession req){
        if (employeeID <= 0) {
            return INVALID;
        }
        if (employeeID >= employeeDatabase.countRecords()) {
            return NOT_FOUND;
        }
        employeeDatabase.setCheckinIpType(employeeID, ipType);
        return SUCCESS;
    }
}
