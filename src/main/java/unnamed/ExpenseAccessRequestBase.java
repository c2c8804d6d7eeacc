/*
 * Abstract token-authenticated base whose subclasses share eight static store references;
 * getAllowedIds returns the general role ids from permissionMasks and cannot be overridden.
 */
package unnamed;

public abstract class ExpenseAccessRequestBase extends TokenAuthenticator
{
    public static FundAccountStore stateStore;
    public static SupplierStore indexStore;
    public static ExpenseJournal expenseStore;
    public static QuarterEndStore attachmentStore;
    public static PayableStore fileStore;
    public static TransactionStore2 backupStore;
    public static ProposalStore proposalStore;
    public static QuotationStore quotationStore;

    @Override
    public final long[] getAllowedIds()
    {
        return permissionMasks.generalRoleIds;
    }
}
