/*
 * Creates a collection under an existing contract, where receivableID must be 1 to count-1. The
 * collection store's return value becomes the data of an ApiResult(1).
 */
package unnamed;

public class ReceivableCollectionCreate extends StoreBase {

    public int receivableID;
    public String collectionName, collectionDescription;
    public double targetAmount;
    public String currencyCode;
    public long dueDate;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession context) {
        ContractStore contractStates = contractStore;
        if (receivableID <= 0 || contractStates.countRecords() <= receivableID) {
            return ERROR;
        } else {
            ApiResult result = new ApiResult(1);
            // A null user is stored as creator Integer.MAX_VALUE.
            int creatorID = user == null ? Integer.MAX_VALUE : user.employeeID;
            result.data = collectionStore.createCollection(receivableID, creatorID, collectionName, collectionDescription, targetAmount, currencyCode, dueDate);
            return result;
        }
    }
}
