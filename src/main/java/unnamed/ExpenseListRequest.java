/*
 * Reads several expenses in one request, returning an array aligned with the de-duplicated id
 * list.
 */
package unnamed;

import java.util.Arrays;

public class ExpenseListRequest extends BaseHandler
{
    public long[] listExpenseID;

    @Override
    public final Object provide(AbstractHttpSession session)
    {
        // A null or empty list gives NULL_VALUE, not an empty array.
        if (listExpenseID == null || listExpenseID.length == 0)
            return NULL_VALUE;

        ApiResult result = new ApiResult(1);

        ExpenseJournal store = ExpenseRequestBase.expenseStore;
        // distinct keeps first occurrences in order: [3, 1, 3] becomes [3, 1], so the result has
        // two slots.
        long[] ids = Arrays.stream(listExpenseID).distinct().toArray();
        Expense[] expenses = new Expense[ids.length];
        long count = store.countRecords();

        // ids out of range leave a null entry
        for (int i = 0; i < expenses.length; i++)
        {
            // With count 5, ids 0 and 5 both stay null.
            if (0 < ids[i] && ids[i] < count)
                expenses[i] = store.readExpense(ids[i]);
        }
        result.data = expenses;

        return result;
    }

    @Override
    public final void prepare(AbstractHttpSession session)
    {
        // Sample request for ids 1 to 10.
        listExpenseID = new long[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
    }
}
