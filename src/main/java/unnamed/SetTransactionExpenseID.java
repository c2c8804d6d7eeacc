/*
 * Links a transaction to an expense id after the range check and, for non-admins, the
 * accounting-period check. A fixed list of allowed ids governs access.
 */
package unnamed;

public class SetTransactionExpenseID extends LiabilityCommand {
    public int transactionID;
    public long expenseID;
    
    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        if(transactionID <= 0 || transactionStore.countRecords() <= transactionID) return INVALID;

        if(employee != null && !employee.hasAdminAccess()){
            final long closedat = appConfig.accountingPeriodClosingTime;
            // Refused when the stored period is before the closing time.
            if(transactionStore.getAccountingPeriod(transactionID) < closedat) return ACCOUNTING_PERIOD_CLOSING;
        }
        
        // expenseID is a long, while the sibling proposal command uses an int.
        transactionStore.setExpenseID(transactionID, expenseID);
        return SUCCESS;
    }
    
    @Override
    public final long[] getAllowedIds(){
        // Overrides the inherited allowed ids with four fixed values. It shares three of them with
        // SetTransactionProposalID.
        return new long[]{ 1L, 1073741824L, 4398046511104L, 2199023255552L };
    }
}
