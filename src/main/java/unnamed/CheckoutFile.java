/*
 * Returns a File for the checkout path that ShiftPaths.outPath builds from the employee, month and
 * time-sheet fields, without checking that the file exists.
 */
package unnamed;

import java.io.File;

public class CheckoutFile extends ApiServiceHolder {
    @Override
    public final Object handleEmployee(EmployeeRecord2 employeeRecord2, AbstractHttpSession connection) {
        return new File(shiftPaths.outPath(employeeID, timeOfMonth, timesheetID));
    }

    public int employeeID, timesheetID;
    public long timeOfMonth;
}
