/*
 * Returns the borrow records of the session employee, or of the requested employeeID when no
 * employee is attached.
 */
package unnamed;

public class MyBorrowApi extends AbstractEmployeeTokenHandler {
    public static BorrowStore borrowStore;
    public int employeeID;

    @Override
    public final Object handleEmployee(EmployeeRecord2 employee, AbstractHttpSession session) {
        if (employee == null) {
            ApiResult result = new ApiResult(1);
            // data is null when that employee has no borrow file or the read fails.
            BorrowRecord[] borrows = borrowStore.getBorrows(this.employeeID);
            result.data = borrows;
            return result;
        } else {
            ApiResult result = new ApiResult(1);
            BorrowRecord[] borrows = borrowStore.getBorrows(employee.employeeID);
            result.data = borrows;
            return result;
        }
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        // The fallback employee ID starts at 10.
        this.employeeID = 10;
    }
}
