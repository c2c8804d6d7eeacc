/*
 * Fetches several transactions by id in one call. Ids outside the store's range or with no stored
 * record are skipped, and the rest are returned in request order. Access is limited to
 * permissionMasks.LIST_KEYS, and prepare supplies a fixed id list.
 */
package unnamed;

import java.util.ArrayList;

public class QueryTransactions extends LiabilityCommand {
    public int[] listTransactionIDs;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        // A null or empty id list answers NULL_VALUE instead of an empty result.
        if(this.listTransactionIDs == null || this.listTransactionIDs.length == 0) return NULL_VALUE;
        // The record count is read once, so records added during the loop fall outside the checked
        // range.
        final int count = (int)transactionStore.countRecords();
        final ArrayList<Transaction2> txs = new ArrayList<>();
        Transaction2 tx;
        for(int txID : listTransactionIDs){
            // Skips are silent, and duplicates are kept. With count 10, the ids [0, 3, 3, 999]
            // return transaction 3 twice.
            if(txID <= 0 || txID >= count) continue;
            tx = transactionStore.getTransaction(txID);
            if(tx == null) continue;
            txs.add(tx);
        }
        final ApiResult result = new ApiResult(1);
        result.data = txs;
        return result;
    }
    
    @Override
	public final long[] getAllowedIds(){
		// Listing is restricted to the shared LIST_KEYS set instead of the inherited default.
		return permissionMasks.LIST_KEYS;
	}
    
    @Override
    public final void prepare(final AbstractHttpSession session) {
        // Prepared ids 1 to 10; any of them beyond the store's range are simply skipped.
        this.listTransactionIDs = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
    }
}
