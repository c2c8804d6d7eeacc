/*
 * Sets the employee signing timeout of one expense, the deadline ExpenseFileUploadRequest checks
 * before saving an employee signature.
 */
package unnamed;

public class ExpenseTimeoutRequest extends ExpenseRequestBase
{
    public long expenseID;
    public long timeout;

    @Override
    public final Object onAuthorized(EmployeeRecord2 emp, AbstractHttpSession session)
    {
        // Ids from 1 to countRecords minus one are accepted; id 0 gives FAILURE.
        if (0 < expenseID && expenseID < expenseStore.countRecords())
        {
            // Closed periods block only non-admin employees.
            if ((emp != null && !emp.hasAdminAccess()) && expenseStore.getAccountingPeriod(expenseID) < appConfig.accountingPeriodClosingTime)
            {
                return PERMISSION_DENIED;
            }
            expenseStore.setEmployeeSigningTimeout(expenseID, timeout);

            return SUCCESS;
        }

        return FAILURE;
    }

    @Override
    public final void prepare(AbstractHttpSession session)
    {
        expenseID = 1;
        // Sample values: expense 1, deadline one day (86,400,000 ms) from now.
        timeout = System.currentTimeMillis() + 1000 * 60 * 60 * 24;
    }
}
