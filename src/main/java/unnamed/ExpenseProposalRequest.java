/*
 * Stores proposalID on one expense record.
 */
package unnamed;

public class ExpenseProposalRequest extends ExpenseRequestBase
{
    public long expenseID;
    public int proposalID;

    @Override
    public final Object onAuthorized(EmployeeRecord2 emp, AbstractHttpSession session)
    {
        // Ids from 1 to countRecords minus one are accepted; others give FAILURE.
        if (0 < expenseID && expenseID < expenseStore.countRecords())
        {
            // Closed accounting periods block only non-admin employees.
            if ((emp != null && !emp.hasAdminAccess()) && expenseStore.getAccountingPeriod(expenseID) < appConfig.accountingPeriodClosingTime)
            {
                return PERMISSION_DENIED;
            }
            expenseStore.setProposalID(expenseID, proposalID);

            return SUCCESS;
        }

        return FAILURE;
    }

    @Override
    public final long[] getAllowedIds()
    {
        // Overrides the expense role ids of ExpenseRequestBase with four fixed values.
        return new long[]
        {
                1L, 1073741824L, 4398046511104L, 1099511627776L
        };
    }
}
