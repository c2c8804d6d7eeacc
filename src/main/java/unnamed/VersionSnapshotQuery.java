/*
 * Returns changes for seven tables since the versions the client sends. prepare sets every version
 * to its store's current counter, narrowed to int. onAuthorized asks each store for the entries
 * after its version and puts them into one map, keyed by the table names that VersionRangeQuery
 * also uses.
 */
package unnamed;

import java.util.HashMap;

/**
 * Lấy danh sách thay đổi của các bảng kể từ phiên bản gửi tới
 */
public class VersionSnapshotQuery extends ApiContextBase {

    // request
    public int fundAccountVersion, quarterEndVersion, submitFundVersion, customerVersion, contractVersion,
            transactionVersion, collectionVersion;

    @Override
    public final void prepare(AbstractHttpSession c) {
        // Each field reads the counter that VersionRangeQuery reports as that table's version, so
        // a client can send back the values it received there.
        fundAccountVersion = (int) documentStore.versionFile.count;
        quarterEndVersion = (int) receivableStore.versionFile.count;
        submitFundVersion = (int) transactionStore.index.count;
        customerVersion = (int) collectionStore.index.count;
        contractVersion = (int) reportStore.versions.count;
        transactionVersion = (int) settingsStore.versions.count;
        collectionVersion = (int) paymentStore.versions.count;
    }

    @Override
    public final Object onAuthorized(EmployeeRecord2 u, AbstractHttpSession c) {
        var o = new HashMap();
        o.put("fundAccount", documentStore.query(fundAccountVersion));
        o.put("quarter-end", receivableStore.query(quarterEndVersion));
        o.put("submitFund", transactionStore.list(submitFundVersion));
        o.put("customer", collectionStore.list(customerVersion));
        // The last three tables go through loaders specific to their store rather than through
        // query or list, yet each still gets only its own version.
        o.put("contract", reportStore.toResponseMap(contractVersion));
        o.put("transaction", settingsStore.loadTransactionsWithVersion(transactionVersion));
        o.put("collection", paymentStore.loadCollectionsWithVersion(collectionVersion));
        ApiResult result = new ApiResult(1);
        result.data = o;
        return result;
    }

}
