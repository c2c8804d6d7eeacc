/*
 * Stores the latest paid transaction id on one existing liability.
 */
package unnamed;

public class UpdateLiabilityTransaction extends LiabilityCommand {
    public int liabilityID;
    public int transactionID;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employeeProfile, AbstractHttpSession conn) {
        if (this.liabilityID <= 0) return FAILURE;
        if (ledger.countRecords() <= this.liabilityID) return FAILURE;
        // Only liabilityID is range-checked here; transactionID is stored as received.
        ledger.setLatestTransactionIDPaid(this.liabilityID, this.transactionID);
        return SUCCESS;
    }
}
