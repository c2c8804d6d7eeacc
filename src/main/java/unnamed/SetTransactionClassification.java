/*
 * Sets the group and three type labels of one transaction once its id passes the range check, with
 * no accounting-period check.
 */
package unnamed;

public class SetTransactionClassification extends LiabilityCommand {
    public int transactionID;

    public String group;
    public String typeFunction;
    public String typeBehavior;
    public String typeTraceability;
    
    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        if(this.transactionID <= 0 || this.transactionStore.countRecords() <= transactionID) return INVALID;
    
        // All four strings go to the store as received, nulls included.
        this.transactionStore.setClassification(this.transactionID, group, typeFunction, typeBehavior, typeTraceability);
        return SUCCESS;
    }
}
