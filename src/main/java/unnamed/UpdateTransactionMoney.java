package unnamed;

public class UpdateTransactionMoney extends LiabilityCommand {
    public int transactionID;
    public double dept;
    public double paid;
    public double exchangeRate;
    public String currencyCode;
    
    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        if(transactionID <= 0 || transactionStore.countTransactions() <= transactionID) return INVALID_REQUEST;

        if(employee != null && !employee.hasAdminAccess()){
            final long closedat = settings.accountingPeriodClosingTime;
            if(transactionStore.getPayTime(transactionID) < closedat) return CLOSED_PERIOD;
        }
        
        transactionStore.setStatusNote(transactionID, employee == null? 0x7fffffff : employee.employeeID);
        transactionStore.recordPayment(transactionID, dept, paid, exchangeRate, currencyCode);
        transactionStore.recalculateLiability(transactionStore.getStatus(transactionID));
        return OK;
    }
}
