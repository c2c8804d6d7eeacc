/*
 * Recomputes the liability that owns a transaction, after checking that the transaction id lies
 * between 1 and countRecords()-1.
 */
package unnamed;

public class FixTransactionFrontend extends LiabilityCommand {
    public int transactionID;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        // Id 0 and ids at or above the record count are answered with INVALID before any store
        // access.
        if(transactionID <= 0 || transactionStore.countRecords() <= transactionID) return INVALID;
        transactionStore.recalculateLiability(transactionStore.getLiabilityID(transactionID));
        return SUCCESS;
    }
}
