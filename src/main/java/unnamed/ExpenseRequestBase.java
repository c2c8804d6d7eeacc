/*
 * Abstract token-authenticated base sharing one static ExpenseJournal; getAllowedIds returns the
 * expense role ids and is left overridable.
 */
package unnamed;

public abstract class ExpenseRequestBase extends TokenAuthenticator
{
    public static ExpenseJournal expenseStore;

    @Override
    public long[] getAllowedIds()
    {
        return permissionMasks.expenseRoleIds;
    }
}
