/*
 * Overwrites a collection record's status, linked transaction, name, description, target amount,
 * currency and due date, after checking that collectionID lies in 0 to count-1.
 */
package unnamed;

public class CollectionUpdate extends StoreBase {

    public int collectionID;
    public byte status;
    public int linkTransactionID;
    public String collectionName, collectionDescription;
    public double targetAmount;
    public String currencyCode;
    public long dueDate;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession context) {
        CollectionStore collectionStates = collectionStore;
        if (collectionID < 0 || collectionID >= collectionStates.countRecords()) {
            return ERROR;
        } else {
            // A null user is recorded as employee Integer.MAX_VALUE, so the write still goes
            // through.
            int employeeID = user == null ? Integer.MAX_VALUE : user.employeeID;
            collectionStates.writeCollection(collectionID, employeeID, status, linkTransactionID, collectionName, collectionDescription, targetAmount, currencyCode, dueDate);
            return SUCCESS;
        }
    }
}
