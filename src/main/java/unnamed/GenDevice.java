/*
 * Checks an employee ID and a device slot from 0 to 2, then encodes the pair into the check
 * identifier that RegisterDevice later decodes.
 */
package unnamed;

public class GenDevice extends ShiftPermissionRequest {
    public int employeeID;
    public int index;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession req){
        // Valid IDs run from 1 to countRecords() minus one.
        if (employeeID <= 0 || employeeDatabase.countRecords() <= employeeID) {
            return INVALID;
        }
        if (index < 0 || index > 2) {
            return INVALID;
        }
        return new ApiResult(1, "checkIdentifier", idPairCodec.encodePair(employeeID, index));
    }
}
