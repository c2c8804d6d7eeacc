/*
 * Sets a contract's status byte. receivableID must be 1 to count-1; otherwise ERROR is returned
 * and nothing changes.
 */
package unnamed;

public class ReceivableStatusUpdate extends StoreBase {

    public int receivableID;
    public byte status;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession context) {
        ContractStore contractStates = contractStore;
        if (receivableID <= 0 || contractStates.countRecords() <= receivableID) {
            return ERROR;
        } else {
            contractStates.setStatus(receivableID, status);
            return SUCCESS;
        }
    }
}
