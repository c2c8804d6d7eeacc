/*
 * Links a transaction to a proposal id after the range check and, for non-admins, the
 * accounting-period check. A fixed list of allowed ids governs access.
 */
package unnamed;

public class SetTransactionProposalID extends LiabilityCommand {
    public int transactionID;
    public int proposalID;
    
    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        if(transactionID <= 0 || transactionStore.countRecords() <= transactionID) return INVALID;

        if(employee != null && !employee.hasAdminAccess()){
            final long closedat = appConfig.accountingPeriodClosingTime;
            // Refused when the stored period is before the closing time.
            if(transactionStore.getAccountingPeriod(transactionID) < closedat) return ACCOUNTING_PERIOD_CLOSING;
        }
        
        transactionStore.setProposalID(transactionID, proposalID);
        return SUCCESS;
    }

    @Override
    public final long[] getAllowedIds(){
        // Four fixed allowed ids. Only the third differs from SetTransactionExpenseID's list.
        return new long[]{ 1L, 1073741824L, 1099511627776L, 2199023255552L };
    }
}
