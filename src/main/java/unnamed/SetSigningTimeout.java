package unnamed;

public class SetSigningTimeout extends LiabilityCommand {
    public int transactionID;
    public long signingTimeout;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        if(transactionID <= 0 || transactionStore.countTransactions() <= transactionID) return INVALID_REQUEST;

        if(employee != null && !employee.hasAdminAccess()){
            final long closedat = settings.accountingPeriodClosingTime;
            if(transactionStore.getPayTime(transactionID) < closedat) return CLOSED_PERIOD;
        }

        transactionStore.setSigningTime(transactionID, signingTimeout);
        return OK;
    }
}
