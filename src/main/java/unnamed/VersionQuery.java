package unnamed;

import java.util.HashMap;

public class VersionQuery extends ExpenseAccessRequestBase {
    public int fundAccountVersion;
    public int supplierVersion;
    public long expensesVersion;
    public int quarterEndVersion;
    public int contractVersion;
    public int transactionVersion;
    public int proposalVersion;
    public int quotationVersion;

    @Override
    public final Object onAuthorized(EmployeeRecord2 requester, AbstractHttpSession session) {
        final HashMap result = new HashMap();

        result.put("fundAccount", this.stateStore.getUpdatesSince(this.fundAccountVersion));
        result.put("supplier", this.indexStore.getChangesSince(this.supplierVersion));
        result.put("expenses", this.expenseStore.getChangesSince(this.expensesVersion));
        result.put("quarter-end", this.attachmentStore.getUpdatesSince(this.quarterEndVersion));
        result.put("contract", this.fileStore.getChangesSince(this.contractVersion));
        result.put("transaction", this.backupStore.getChangesSince(this.transactionVersion));
        result.put("proposal", this.proposalStore.getChangesSince(this.proposalVersion));
        result.put("quotation", this.quotationStore.getChangesSince(this.quotationVersion));

        final ApiResult apiResult = new ApiResult(1);
        apiResult.data = result;
        return apiResult;
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        this.fundAccountVersion = (int) this.stateStore.versionFile.version;
        this.supplierVersion = (int) this.indexStore.versions.version;
        this.expensesVersion = this.expenseStore.versions.version;
        this.quarterEndVersion = (int) this.attachmentStore.versionFile.version;
        this.contractVersion = (int) this.fileStore.versionFile.version;
        this.transactionVersion = (int) this.backupStore.instance.version;
        this.proposalVersion = (int) this.proposalStore.versionFile.version;
        this.quotationVersion = (int) this.quotationStore.versionFile.version;
    }
}
