/*
 * Writes sharingAccessLevel into the flags of one expense; ids outside 1 to countRecords minus one
 * give FAILURE.
 */
package unnamed;

public class ExpenseSharingRequest extends ExpenseRequestBase
{
    public long expenseID;
    public byte sharingAccessLevel;

    @Override
    public final Object onAuthorized(EmployeeRecord2 emp, AbstractHttpSession session)
    {
        if (0 < expenseID && expenseID < expenseStore.countRecords())
        {
            expenseStore.setFlags(expenseID, sharingAccessLevel);

            return SUCCESS;
        }

        return FAILURE;
    }
}
