/*
 * Sets a supplier's status byte in the expense index as sent, with no id range check here.
 */
package unnamed;

public class SupplierStatusUpdate extends ExpenseIndexRequestBase {
    public int supplierID;
    public byte status;

    @Override
    public final Object onAuthorized(EmployeeRecord2 requester, AbstractHttpSession session) {
        this.expenseIndex.setStatus(this.supplierID, this.status);
        return SUCCESS;
    }
}
