/*
 * Returns the changes of four tables since the versions the client sends. prepare sets three of
 * those versions to each store's current counter, and submitFundVersion keeps its default of 0.
 * onAuthorized then collects each table's changes into one map and wraps it in an ApiResult.
 */
package unnamed;

import java.util.HashMap;

/**
 * Lấy danh sách cập nhật của phiếu nộp tiền, khách hàng, tài khoản quỹ và chốt quý
 */
public class SubmitFundVersionSync extends TransactionFileBase {

    // request
    public int submitFundVersion;
    public int fundAccountVersion;
    public int quarterEndVersion;
    public int customerVersion;

    @Override
    public final void prepare(AbstractHttpSession c) {
        // Each counter is narrowed to int, and it must be the same counter that
        // VersionSnapshotQuery.prepare reads for that store.
        fundAccountVersion = (int) ApiContextBase.documentStore.versionFile.count;
        quarterEndVersion = (int) ApiContextBase.receivableStore.versionFile.count;
        customerVersion = (int) ApiContextBase.collectionStore.index.count;
    }

    @Override
    public final Object onAuthorized(EmployeeRecord2 u, AbstractHttpSession c) {
        var o = new HashMap();
        // Each key pairs a table with the version for that table, and the keys match the names
        // used by VersionRangeQuery.
        o.put("submitFund", attachmentStore.list(submitFundVersion));
        o.put("customer", ApiContextBase.collectionStore.list(customerVersion));
        o.put("fundAccount", ApiContextBase.documentStore.query(fundAccountVersion));
        o.put("quarter-end", ApiContextBase.receivableStore.query(quarterEndVersion));
        ApiResult result = new ApiResult(1);
        result.data = o;
        return result;
    }

}
