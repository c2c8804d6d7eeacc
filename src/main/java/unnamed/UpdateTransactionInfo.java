/*
 * Rewrites a transaction's descriptive and invoice details, including its accounting period, in
 * one store call. Ids are range-checked first. Non-admin employees are then blocked if either the
 * new period or the stored one lies before the closing time.
 */
package unnamed;

public class UpdateTransactionInfo extends LiabilityCommand {
    public int transactionID;

    public long accountingPeriod;
    public long timeCash;
    public String name;
    public String description;
    public int accountantID;
    public int fundAccountID;

    public String receiver;
    public byte paymentMethod;

    public String invoiceNumber;
    public long invoiceDate;
    public String externalRef;
    
    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        if(transactionID <= 0 || transactionStore.countRecords() <= transactionID) return INVALID;

        final long closedat = appConfig.accountingPeriodClosingTime;
        if(employee != null && !employee.hasAdminAccess()){
            // Both periods are checked, so a record can neither be edited while closed nor moved
            // into a closed period. With closing 1000, stored 1200 and new 900, the edit is
            // refused.
            if(accountingPeriod < closedat || transactionStore.getAccountingPeriod(transactionID) < closedat) return ACCOUNTING_PERIOD_CLOSING;
        }
        // The editor is recorded as the employee's id, or Integer.MAX_VALUE without one.
        final int employeeID = employee == null? 0x7fffffff : employee.employeeID;
        // The argument order must match saveTransactionDetails: several neighbours share a type,
        // such as accountantID and fundAccountID, or accountingPeriod and timeCash.
        transactionStore.saveTransactionDetails(
            transactionID, employeeID, accountingPeriod, timeCash, name, description, accountantID, 
            fundAccountID, receiver, paymentMethod, invoiceNumber, invoiceDate, externalRef
        );
        return SUCCESS;
    }

    
}
