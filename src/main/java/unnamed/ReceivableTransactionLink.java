/*
 * Records the latest paid transaction ID on a contract. Only receivableID is checked, to lie in 1
 * to count-1.
 */
package unnamed;

public class ReceivableTransactionLink extends StoreBase {

    public int receivableID;
    public int transactionID;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession context) {
        ContractStore contractStates = contractStore;
        if (receivableID <= 0 || contractStates.countRecords() <= receivableID) {
            return ERROR;
        } else {
            contractStates.setLatestTransactionIDPaid(receivableID, transactionID);
            return SUCCESS;
        }
    }
}
