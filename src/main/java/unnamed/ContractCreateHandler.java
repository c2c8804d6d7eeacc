/*
 * Creates one receivable record through the shared ContractStore and returns its new id in a
 * success result; prepare fills the three text fields with fixed sample values.
 */
package unnamed;

public class ContractCreateHandler extends StoreBase {

    public String borrower;
    public String contractName;
    public String description;

    @Override
    public final Object onAuthorized(EmployeeRecord2 account, AbstractHttpSession session) {
        // A missing account does not stop creation; the creator is recorded as Integer.MAX_VALUE
        // instead.
        int byEmployeeID = account == null ? Integer.MAX_VALUE : account.employeeID;

        ApiResult ar = new ApiResult(1);
        // The returned id is the record's position in the store, which readReceivable and the list
        // handler accept later.
        Integer i = contractStore.createRecord(byEmployeeID, borrower, contractName, description);
        ar.data = i;
        return ar;
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        borrower = "C:2";
        contractName = "Tiền nợ cửa hàng nhôm kính";
        description = "AAA aaa";
    }
}
