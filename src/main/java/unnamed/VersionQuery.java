package unnamed;

import java.util.HashMap;

/**
 * Gathers what each of eight stores returns for a version number and sends them back as one map
 * keyed by area name. onAuthorized passes each version field to its store. prepare sets every
 * field to the current count of that store's version record.
 */
public class VersionQuery extends ExpenseAccessRequestBase {
    public int fundAccountVersion;
    public int supplierVersion;
    /**
     * The only long version field; the other seven are int.
     */
    public long expensesVersion;
    public int quarterEndVersion;
    public int contractVersion;
    public int transactionVersion;
    public int proposalVersion;
    public int quotationVersion;

    @Override
    public final Object onAuthorized(EmployeeRecord2 requester, AbstractHttpSession session) {
        final HashMap result = new HashMap();

        // Keys are fixed strings, including the hyphenated "quarter-end". Each value is whatever
        // the store returns for the given version.
        result.put("fundAccount", this.stateStore.query(this.fundAccountVersion));
        result.put("supplier", this.indexStore.getSuppliersWithVersion(this.supplierVersion));
        result.put("expenses", this.expenseStore.getExpensesWithVersion(this.expensesVersion));
        result.put("quarter-end", this.attachmentStore.query(this.quarterEndVersion));
        result.put("contract", this.fileStore.readRecordsMap(this.contractVersion));
        result.put("transaction", this.backupStore.getTransactionsWithVersion(this.transactionVersion));
        result.put("proposal", this.proposalStore.listProposals(this.proposalVersion));
        result.put("quotation", this.quotationStore.listQuotations(this.quotationVersion));

        final ApiResult apiResult = new ApiResult(1);
        apiResult.data = result;
        return apiResult;
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        // The (int) casts keep only the low 32 bits of each count; expensesVersion keeps the full
        // long.
        this.fundAccountVersion = (int) this.stateStore.versionFile.count;
        this.supplierVersion = (int) this.indexStore.versions.count;
        this.expensesVersion = this.expenseStore.versions.count;
        this.quarterEndVersion = (int) this.attachmentStore.versionFile.count;
        this.contractVersion = (int) this.fileStore.versionFile.count;
        this.transactionVersion = (int) this.backupStore.version.count;
        this.proposalVersion = (int) this.proposalStore.versionStore.count;
        this.quotationVersion = (int) this.quotationStore.version.count;
    }
}
