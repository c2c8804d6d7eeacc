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
        // Defaults each version to the store's current value. The (int) cast keeps only the low 32
        // bits.
        fundAccountVersion = (int) documentStore.version.value;
        quarterEndVersion = (int) receivableStore.version.value;
        submitFundVersion = (int) transactionStore.dataVersion.value;
        customerVersion = (int) collectionStore.dataVersion.value;
        contractVersion = (int) reportStore.dataVersion.value;
        transactionVersion = (int) settingsStore.version.value;
        collectionVersion = (int) paymentStore.version.value;
    }

    @Override
    public final Object onAuthorized(EmployeeRecord2 u, AbstractHttpSession c) {
        var o = new HashMap();
        // The keys and their stores must match VersionRangeQuery so clients can pair each range
        // with its changes.
        o.put("fundAccount", documentStore.changesSince(fundAccountVersion));
        o.put("quarter-end", receivableStore.changesSince(quarterEndVersion));
        o.put("submitFund", transactionStore.submitFundChangesSince(submitFundVersion));
        o.put("customer", collectionStore.changesSince(customerVersion));
        o.put("contract", reportStore.contractChangesSince(contractVersion));
        o.put("transaction", settingsStore.transactionChangesSince(transactionVersion));
        o.put("collection", paymentStore.changesSince(collectionVersion));
        ApiResult result = new ApiResult(1);
        result.data = o;
        return result;
    }

}
