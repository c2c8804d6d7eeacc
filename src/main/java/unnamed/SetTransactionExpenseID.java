package unnamed;

public class SetTransactionExpenseID extends LiabilityCommand {
    public int transactionID;
    public long expenseID;
    
    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        if(transactionID <= 0 || transactionStore.countTransactions() <= transactionID) return INVALID_REQUEST;

        if(employee != null && !employee.hasAdminAccess()){
            final long closedat = settings.accountingPeriodClosingTime;
            if(transactionStore.getPayTime(transactionID) < closedat) return CLOSED_PERIOD;
        }
        
        transactionStore.setAcceptanceTime(transactionID, expenseID);
        return OK;
    }
    
    @Override
    public final long[] getAllowedIds(){
        return new long[]{ 1L, 1073741824L, 4398046511104L, 2199023255552L };
    }
}
