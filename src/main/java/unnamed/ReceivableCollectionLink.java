/*
 * Sets the collection ID stored on a contract. receivableID must be 1 to count-1, while
 * collectionID is passed on as given.
 */
package unnamed;

public class ReceivableCollectionLink extends StoreBase {

    public int receivableID;
    public int collectionID;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession context) {
        ContractStore contractStates = contractStore;
        if (receivableID <= 0 || contractStates.countRecords() <= receivableID) {
            return ERROR;
        } else {
            contractStates.setCollectionID(receivableID, collectionID);
            return SUCCESS;
        }
    }
}
