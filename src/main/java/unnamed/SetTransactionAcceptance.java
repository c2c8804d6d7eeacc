/*
 * Records an acceptance decision for a transaction under token authentication. It reaches the
 * store through LiabilityCommand's static transactionStore, and only callers matching ACCEPT_KEYS
 * may use it.
 */
package unnamed;

public class SetTransactionAcceptance extends TokenAuthenticator {
    public int transactionID;
    public byte acceptanceStatus;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        if(transactionID <= 0 || LiabilityCommand.transactionStore.countRecords() <= transactionID) return INVALID;

        final int employeeID = employee == null? 0x7fffffff : employee.employeeID;
        // A status record is added with the acting employee, or Integer.MAX_VALUE when there is
        // none. The byte is passed through unchecked.
        LiabilityCommand.transactionStore.addStatusRecord(transactionID, acceptanceStatus, employeeID);
        return SUCCESS;
    }
    
    @Override
    public final long[] getAllowedIds(){
        // Limits this command to the ACCEPT_KEYS set.
        return permissionMasks.ACCEPT_KEYS;
    }
}
