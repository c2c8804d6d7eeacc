/*
 * Creates an expense from the request fields for an authorized token and returns the store's
 * result as the data of an ApiResult.
 */
package unnamed;

public class ExpenseCreateRequest extends ExpenseRequestBase
{
    public long withdrawnAt;
    public String expenseName;
    public String expenseGroup;
    public String description;

    public double expenseAmount;
    public String currencyCode;
    public double exchangeRate;

    public String externalRef;
    public double quantity;
    public String unitOfMeasure;
    public double unitPrice;
    public int accountantID;
    public int fundAccountID;
    public String receiver;
    public byte paymentMethod;

    public String supplier;

    @Override
    public final Object onAuthorized(EmployeeRecord2 emp, AbstractHttpSession session)
    {
        // A known employee without admin access is refused; a null employee is let through.
        if (emp != null && !emp.hasAdminAccess())
        {
            return UNAUTHORIZED;
        }

        // With no employee record, Integer.MAX_VALUE is recorded as the creator id.
        int employee = emp == null ? Integer.MAX_VALUE : emp.employeeID;

        ApiResult result = new ApiResult(1);
        result.data = expenseStore.createExpense(employee, withdrawnAt, expenseName, expenseGroup, description, expenseAmount, currencyCode, exchangeRate, externalRef, quantity, unitOfMeasure, unitPrice, accountantID, fundAccountID, receiver, paymentMethod, supplier);
        return result;
    }
}
