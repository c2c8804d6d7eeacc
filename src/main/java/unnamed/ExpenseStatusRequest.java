/*
 * Sets the status of one expense; the boolean that setStatus returns becomes SUCCESS or FAILURE.
 */
package unnamed;

public class ExpenseStatusRequest extends ExpenseRequestBase
{
    public long expenseID;
    public byte status;

    @Override
    public final Object onAuthorized(EmployeeRecord2 emp, AbstractHttpSession session)
    {
        // Non-admin employees cannot change an expense whose period is before the closing time.
        if ((emp != null && !emp.hasAdminAccess()) && expenseStore.getAccountingPeriod(expenseID) < appConfig.accountingPeriodClosingTime)
        {
            return PERMISSION_DENIED;
        }

        if (expenseStore.setStatus(expenseID, status))
        {
            return SUCCESS;
        }
        else
        {
            return FAILURE;
        }
    }
}
