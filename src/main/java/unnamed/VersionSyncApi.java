/*
 * Reports a start index, an end index and a version count for each of fund accounts, equipment,
 * expenses and suppliers. Each triple goes into a map under its name, and the map is returned as
 * the data of a code 1 result.
 */
package unnamed;

import java.util.HashMap;

public class VersionSyncApi extends VersionedApiBase {
    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        HashMap result = new HashMap();
        HashMap fundAccount;
        (fundAccount = new HashMap()).put("start", (long)AbstractFundTask.fundAccountTable.recordCount);
        fundAccount.put("end", AbstractFundTask.fundAccountTable.countRecords() - 1L);
        // version is the count held by the table's version file.
        fundAccount.put("version", AbstractFundTask.fundAccountTable.versionFile.count);
        result.put("fundAccount", fundAccount);
        HashMap equipment;
        (equipment = new HashMap()).put("start", (long)equipmentStore.recordCount);
        equipment.put("end", equipmentStore.countRecords() - 1L);
        equipment.put("version", equipmentStore.versionIndex.count);
        result.put("equipment", equipment);
        // Expenses and suppliers are read from their singletons, not from static fields as
        // VersionCheckApi does.
        ExpenseJournal journal = ExpenseJournal.getInstance();
        HashMap expenses;
        (expenses = new HashMap()).put("start", (long)journal.recordCount);
        expenses.put("end", journal.countRecords() - 1L);
        expenses.put("version", journal.versions.count);
        result.put("expenses", expenses);
        SupplierStore suppliers = SupplierStore.getInstance();
        HashMap supplier;
        (supplier = new HashMap()).put("start", (long)suppliers.recordCount);
        supplier.put("end", suppliers.countRecords() - 1L);
        supplier.put("version", suppliers.versions.count);
        result.put("supplier", supplier);
        ApiResult apiResult;
        (apiResult = new ApiResult(1)).data = result;
        return apiResult;
    }
}
