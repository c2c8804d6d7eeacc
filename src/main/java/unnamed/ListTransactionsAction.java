/*
 * Returns the transactions for a list of IDs, dropping duplicates, out-of-range IDs and records
 * that read as null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 列出交易（日记帐与业务凭据功能）
 * 根据给定的交易ID读取交易并返回交易列表
 */
public class ListTransactionsAction extends StoreBase {

    public int[] listTransactionID;
    @Override
    public final Object onAuthorized(EmployeeRecord2 operator, AbstractHttpSession session) {
        if (listTransactionID == null || listTransactionID.length == 0) {
            return INVALID;
        }
        int listSize = (int) transactionStore.countRecords();
        ArrayList<Transaction> transactions = new ArrayList<>();
        // E.g. with 50 records, IDs 3, 3, 0 and 99 yield only transaction 3, once; ID 0 and
        // anything at or past the count are skipped.
        Arrays.stream(listTransactionID).distinct().forEach((ID) -> {

            Transaction transaction;
            if (ID > 0 && ID < listSize) {
                if ((transaction = transactionStore.readTransaction(ID)) != null) {
                    transactions.add(transaction);
                }
            }

        });

        ApiResult result = new ApiResult(1);
        result.data = transactions;
        return result;
    }

    /**
     * Sets the ID list to 1 through 10, so the first ten transactions are listed if the array is
     * left as is.
     */
    @Override
    public final void prepare(AbstractHttpSession session) {
        // 初始化交易ID数组为前10个交易ID
        listTransactionID = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    }
}
