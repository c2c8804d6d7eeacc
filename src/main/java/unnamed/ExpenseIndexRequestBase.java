/*
 * Abstract token-authenticated base sharing one static SupplierStore; getAllowedIds returns the
 * general role ids.
 */
package unnamed;

public abstract class ExpenseIndexRequestBase extends TokenAuthenticator
{
    public static SupplierStore expenseIndex;

    @Override
    public final long[] getAllowedIds()
    {
        return permissionMasks.generalRoleIds;
    }
}
