/*
 * Gathers, into one map, the results of four version-based queries on fund accounts, equipment,
 * suppliers and expenses. Each query receives the matching version field of this request. The map
 * is returned as the data of a code 1 result.
 */
package unnamed;

import java.util.HashMap;

public class VersionCheckApi extends VersionedApiBase {
    public static FundAccountStore fundAccountStore;
    public static SupplierStore supplierStore;
    public static ExpenseJournal expenseJournal;
    public int fundAccountVersion;
    public int supplierVersion;
    public long expensesVersion;
    public int equipmentVersion;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        HashMap result;
        (result = new HashMap()).put("fundAccount", fundAccountStore.query(this.fundAccountVersion));
        // equipmentVersion gets no value in prepare, so it stays 0 unless the request sets it.
        result.put("equipment", equipmentStore.listEquipments(this.equipmentVersion));
        result.put("supplier", supplierStore.getSuppliersWithVersion(this.supplierVersion));
        result.put("expenses", expenseJournal.getExpensesWithVersion(this.expensesVersion));
        ApiResult apiResult = new ApiResult(1);
        apiResult.data = result;
        return apiResult;
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        // prepare sets the fund, supplier and expense versions to each store's current version
        // count. fundAccountVersion and supplierVersion are narrowed to int.
        this.fundAccountVersion = (int)fundAccountStore.versionFile.count;
        this.supplierVersion = (int)supplierStore.versions.count;
        this.expensesVersion = expenseJournal.versions.count;
    }
}
