package unnamed;

public class FixTransactionFrontend extends LiabilityCommand {
    public int transactionID;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        if(transactionID <= 0 || transactionStore.countTransactions() <= transactionID) return INVALID_REQUEST;
        transactionStore.recalculateLiability(transactionStore.getStatus(transactionID));
        return OK;
    }
}
