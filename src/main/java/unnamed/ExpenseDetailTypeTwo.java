package unnamed;

import java.util.HashMap;

/**
 * Client (supplier/guest) view of one expense on the public server: allowed when bit 2 of its
 * sharingAccessLevel (set by ExpenseSharingRequest) is on.
 */
public class ExpenseDetailTypeTwo extends BaseHandler
{
    public long expenseID;

    @Override
    public final Object provide(AbstractHttpSession session)
    {
        ExpenseJournal store = ExpenseRequestBase.expenseStore;
        if (expenseID <= 0 || store.countRecords() <= expenseID)
            return INVALID;
        if (!store.hasFlag(expenseID, (byte) 2))
            return PERMISSION_DENIED;
        return detail(store.readExpense(expenseID));
    }

    /**
     * The expense and the profile of its accountant (left out when no such employee exists).
     */
    static ApiResult detail(Expense expense)
    {
        HashMap<String, Object> data = new HashMap<>();
        data.put("expense", expense);
        EmployeeRecord employee = new EmployeeRecord();
        employeeDatabase.loadProfile(expense.accountantID, employee);
        if (employee.employeeID != 0)
            data.put("employeeInfo", employee);
        ApiResult result = new ApiResult(1);
        result.data = data;
        return result;
    }
}
