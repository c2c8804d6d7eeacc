/*
 * Stores a new signing deadline for a collection; IDs outside 0 to count-1 return ERROR and change
 * nothing.
 */
package unnamed;

public class CollectionSigningTimeout extends StoreBase {

    public int collectionID;
    public long signingTimeout;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession context) {
        CollectionStore collectionStates = collectionStore;
        if (collectionID < 0 || collectionID >= collectionStates.countRecords()) {
            return ERROR;
        } else {
            collectionStates.setSigningTimeout(collectionID, signingTimeout);
            return SUCCESS;
        }
    }

    /**
     * prepare defaults the deadline to now plus 604,800,000 ms, which is 7 days.
     */
    @Override
    public final void prepare(AbstractHttpSession context) {
        this.signingTimeout = System.currentTimeMillis() + 7 * 24 * 3600 * 1000L;
    }
}
