/*
 * Stores shiftWork as the employee's shift name in employeeDatabase. IDs below 1 give INVALID and
 * IDs at or above countRecords() give NOT_FOUND; prepare presets employee 2 with a sample shift.
 */
package unnamed;

public class SetShiftWorkAssignment extends ShiftPermissionRequest {
    public int employeeID;
    public String shiftWork;

    @Override
    public final void prepare(AbstractHttpSession s){
        this.employeeID = 2;
        this.shiftWork = "Ca 1";
    }

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession s){
        if (employeeID <= 0) {
            return INVALID;
        }
        if (employeeID >= employeeDatabase.countRecords()) {
            return NOT_FOUND;
        }
        employeeDatabase.setShiftWork(employeeID, shiftWork);
        return SUCCESS;
    }
}
