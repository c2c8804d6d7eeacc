/*
 * Changes a transaction's amounts and currency, then brings its liability's totals up to date.
 * After the range and closing-period checks, the editor is stamped, the payment values are stored
 * and the owning liability is recalculated, in that order.
 */
package unnamed;

public class UpdateTransactionMoney extends LiabilityCommand {
    public int transactionID;
    public double dept;
    public double paid;
    public double exchangeRate;
    public String currencyCode;
    
    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        if(transactionID <= 0 || transactionStore.countRecords() <= transactionID) return INVALID;

        if(employee != null && !employee.hasAdminAccess()){
            final long closedat = appConfig.accountingPeriodClosingTime;
            if(transactionStore.getAccountingPeriod(transactionID) < closedat) return ACCOUNTING_PERIOD_CLOSING;
        }
        
        // The editor is stamped before the amounts change, with Integer.MAX_VALUE when there is no
        // employee.
        transactionStore.setUpdatedBy(transactionID, employee == null? 0x7fffffff : employee.employeeID);
        // dept, paid and exchangeRate are all doubles, so their order here must match
        // recordPayment.
        transactionStore.recordPayment(transactionID, dept, paid, exchangeRate, currencyCode);
        // Recalculation runs last so that it reads the amounts just stored.
        transactionStore.recalculateLiability(transactionStore.getLiabilityID(transactionID));
        return SUCCESS;
    }
}
