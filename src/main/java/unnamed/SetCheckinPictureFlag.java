/*
 * Sets or clears an employee's picture check-in flag. An ID below 1 gives INVALID, and one at or
 * above countRecords() gives NOT_FOUND.
 */
package unnamed;

public class SetCheckinPictureFlag extends ShiftPermissionRequest {
    public int employeeID;
    public boolean isCheckinPicture;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession req){
        if (employeeID <= 0) {
            return INVALID;
        }
        if (employeeID >= employeeDatabase.countRecords()) {
            return NOT_FOUND;
        }
        employeeDatabase.setFlagCheckinPicture(employeeID, isCheckinPicture);
        return SUCCESS;
    }
}
