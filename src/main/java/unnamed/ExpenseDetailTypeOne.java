package unnamed;

/**
 * Guest view of one expense on the staff server: allowed when bit 1 of its sharingAccessLevel
 * (set by ExpenseSharingRequest) is on. ExpenseDetailTypeTwo is the public-server twin (bit 2).
 */
public class ExpenseDetailTypeOne extends BaseHandler
{
    public long expenseID;

    @Override
    public final Object provide(AbstractHttpSession session)
    {
        ExpenseJournal store = ExpenseRequestBase.expenseStore;
        if (expenseID <= 0 || store.countRecords() <= expenseID)
            return INVALID;
        if (!store.hasFlag(expenseID, (byte) 1))
            return PERMISSION_DENIED;
        return ExpenseDetailTypeTwo.detail(store.readExpense(expenseID));
    }
}
