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
        // end 10. The cast throws ClassCastException if the store is not a RecordStore.
        n.put("start", ((RecordStore) documentStore).recordCount);
        n.put("end", documentStore.nextId() - 1L);
        // Some stores report version and others dataVersion. Each block must read the same counter
        // that VersionSnapshotQuery.prepare reads for that store.
        n.put("version", documentStore.version.value);
        // These keys pair with the same stores as in VersionSnapshotQuery.
        o.put("fundAccount", n);

        n = new HashMap();
        n.put("start", ((RecordStore) receivableStore).recordCount);
        n.put("end", receivableStore.nextId() - 1L);
        n.put("version", receivableStore.version.value);
        o.put("quarter-end", n);

        n = new HashMap();
        n.put("start", ((RecordStore) collectionStore).recordCount);
        n.put("end", collectionStore.nextId() - 1L);
        n.put("version", collectionStore.dataVersion.value);
        o.put("customer", n);

        n = new HashMap();
        n.put("start", ((RecordStore) transactionStore).recordCount);
        n.put("end", transactionStore.nextId() - 1L);
        n.put("version", transactionStore.dataVersion.value);
        o.put("submitFund", n);

        n = new HashMap();
        n.put("start", ((RecordStore) reportStore).recordCount);
        n.put("end", reportStore.nextId() - 1L);
        n.put("version", reportStore.dataVersion.value);
        o.put("contract", n);

        n = new HashMap();
        n.put("start", ((RecordStore) settingsStore).recordCount);
        n.put("end", settingsStore.nextId() - 1L);
        n.put("version", settingsStore.version.value);
        o.put("transaction", n);

        n = new HashMap();
        n.put("start", ((RecordStore) paymentStore).recordCount);
        n.put("end", paymentStore.nextId() - 1L);
        n.put("version", paymentStore.version.value);
        o.put("collection", n);

        ApiResult result = new ApiResult(1);
        result.data = o;
        return result;
    }

}
