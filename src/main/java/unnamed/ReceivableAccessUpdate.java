/*
 * Sets a contract's access level and password. receivableID must be 1 to count-1; otherwise ERROR
 * is returned and nothing is stored.
 */
package unnamed;

public class ReceivableAccessUpdate extends StoreBase {

    public int receivableID;
    public byte accessLevel;
    public String accessPassword;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession context) {
        ContractStore contractStates = contractStore;
        if (receivableID <= 0 || contractStates.countRecords() <= receivableID) {
            return ERROR;
        } else {
            contractStates.setAccess(receivableID, accessLevel, accessPassword);
            return SUCCESS;
        }
    }
}
