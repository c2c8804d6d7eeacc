/*
 * Writes three type strings and project, department and office labels onto one expense in the
 * shared journal, for holders of permissionSetA.
 */
package unnamed;

public class ExpenseClassificationUpdate extends TokenAuthenticator {
    public long expenseID;

    public String typeFunction;
    public String typeBehavior;
    public String typeTraceability;

    public String project;
    public String department;
    public String office;

    @Override
    public final long[] getAllowedIds() {
        return permissionMasks.permissionSetA;
    }

    @Override
    public final Object onAuthorized(EmployeeRecord2 requester, AbstractHttpSession session) {
        final ExpenseJournal journal = ExpenseRequestBase.expenseStore;
        // Id 0 and any id at or past countRecords return ERROR; with 5 records only ids 1 to 4 are
        // written. The strings go through as sent, null included.
        if (0 >= this.expenseID || this.expenseID >= journal.countRecords()) {
            return ERROR;
        }

        journal.setTypeDetails(
                this.expenseID,
                this.typeFunction,
                this.typeBehavior,
                this.typeTraceability,

                this.project,
                this.department,
                this.office
        );

        return SUCCESS;
    }
}
