/*
 * Rewrites the editable fields of an existing expense, its accounting period included. Three
 * checks run in order: a non-admin caller may not edit a record whose stored period is before the
 * closing time, the id must be in 1 to countRecords minus one, and the new period must not be
 * before the closing time for any caller, admins included.
 */
package unnamed;

public class ExpenseUpdateRequest extends ExpenseRequestBase
{
    public long expenseID;
    public long accountingPeriod;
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
        if ((emp != null && !emp.hasAdminAccess()) && expenseStore.getAccountingPeriod(expenseID) < appConfig.accountingPeriodClosingTime)
        {
            return PERMISSION_DENIED;
        }

        if (expenseID < 1 || expenseStore.countRecords() <= expenseID)
            return FAILURE;

        if (accountingPeriod < appConfig.accountingPeriodClosingTime)
        {
            return PERMISSION_DENIED;
        }

        // A null employee is recorded as Integer.MAX_VALUE, as in ExpenseCreateRequest.
        int employeeID = emp == null ? Integer.MAX_VALUE : emp.employeeID;

        expenseStore.updateExpense(expenseID, employeeID, accountingPeriod, withdrawnAt, expenseName, expenseGroup, description, expenseAmount, currencyCode, exchangeRate, externalRef, quantity, unitOfMeasure, unitPrice, accountantID, fundAccountID, receiver, paymentMethod, supplier);

        return SUCCESS;
    }
}
