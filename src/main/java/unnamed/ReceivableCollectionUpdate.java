/*
 * Writes a contract's collection details in one store call: the collecting employee, status, note,
 * payment and penalty terms, aging bucket, risk level and credit limit.
 */
package unnamed;

public class ReceivableCollectionUpdate extends StoreBase {

    public int receivableID;
    public int collectEmployeeID;
    public byte collectionStatus;
    public String collectionNote, paymentTerm, latePaymentPenalty;
    public byte agingBucket;
    public byte riskLevel;
    public double creditLimit;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession context) {
        ContractStore contractStates = contractStore;
        // receivableID must be 1 to count-1; otherwise ERROR is returned and nothing is written.
        if (receivableID <= 0 || contractStates.countRecords() <= receivableID) {
            return ERROR;
        } else {
            contractStates.setCollectionInfo(
                    receivableID,
                    collectEmployeeID,
                    collectionStatus,
                    collectionNote,
                    paymentTerm,
                    latePaymentPenalty,
                    agingBucket,
                    riskLevel,
                    creditLimit
            );
            return SUCCESS;
        }
    }

    /**
     * prepare presets receivableID to 1, the lowest ID the check accepts.
     */
    @Override
    public final void prepare(AbstractHttpSession context) {
        this.receivableID = 1;
    }
}
