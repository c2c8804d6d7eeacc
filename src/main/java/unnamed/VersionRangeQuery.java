package unnamed;

import java.util.HashMap;

/**
 * Lấy giá trị phiên bản của các bảng
 */
public class VersionRangeQuery extends ApiContextBase {

    @Override
    public final Object onAuthorized(EmployeeRecord2 u, AbstractHttpSession c) {
        var o = new HashMap();
        // phạm vi bản ghi sau những bản ghi seed

        var n = new HashMap();
        // start is the seed record count and end is the last issued id, so nextId() of 11 gives
        // end 10. The cast throws ClassCastException if the store is not a RecordFile.
        n.put("start", documentStore.recordCount);
        n.put("end", documentStore.countRecords() - 1L);
        // Stores keep the counter in versionFile, index or versions. Each block must read the same counter
        // that VersionSnapshotQuery.prepare reads for that store.
        n.put("version", documentStore.versionFile.count);
        // These keys pair with the same stores as in VersionSnapshotQuery.
        o.put("fundAccount", n);

        n = new HashMap();
        n.put("start", receivableStore.recordCount);
        n.put("end", receivableStore.countRecords() - 1L);
        n.put("version", receivableStore.versionFile.count);
        o.put("quarter-end", n);

        n = new HashMap();
        n.put("start", collectionStore.recordCount);
        n.put("end", collectionStore.countRecords() - 1L);
        n.put("version", collectionStore.index.count);
        o.put("customer", n);

        n = new HashMap();
        n.put("start", transactionStore.recordCount);
        n.put("end", transactionStore.countRecords() - 1L);
        n.put("version", transactionStore.index.count);
        o.put("submitFund", n);

        n = new HashMap();
        n.put("start", reportStore.recordCount);
        n.put("end", reportStore.countRecords() - 1L);
        n.put("version", reportStore.versions.count);
        o.put("contract", n);

        n = new HashMap();
        n.put("start", settingsStore.recordCount);
        n.put("end", settingsStore.countRecords() - 1L);
        n.put("version", settingsStore.versions.count);
        o.put("transaction", n);

        n = new HashMap();
        n.put("start", paymentStore.recordCount);
        n.put("end", paymentStore.countRecords() - 1L);
        n.put("version", paymentStore.versions.count);
        o.put("collection", n);

        ApiResult result = new ApiResult(1);
        result.data = o;
        return result;
    }

}
