/*
 * Records an approval status on one expense, together with who set it and when.
 */
package unnamed;

public class ExpenseStatusUpdate extends TokenAuthenticator {

    public long expenseID;
    public byte status;

    @Override
    public final long[] getAllowedIds() {
        return permissionMasks.permissionSetA;
    }

    @Override
    public final Object onAuthorized(EmployeeRecord2 requester, AbstractHttpSession session) {
        final ExpenseJournal journal = ExpenseRequestBase.expenseStore;
        // Valid ids run from 1 to countRecords minus 1, the same rule as the other expense
        // updates.
        if (this.expenseID < 1 || journal.countRecords() <= this.expenseID) {
            return ERROR;
        }

        // With no requester, Integer.MAX_VALUE is stored in place of an employee id.
        final int person = requester == null ? Integer.MAX_VALUE : requester.employeeID;

        // The timestamp comes from the server clock at call time, not from the request.
        journal.setApprovalRecord(
                this.expenseID,
                this.status,
                person,
                System.currentTimeMillis()
        );

        return SUCCESS;
    }
}
