/*
 * Sets the signing deadline of one transaction after checking the id's range and the accounting
 * period. This deadline is what SetAttachmentFile compares against the clock before it accepts a
 * signing upload.
 */
package unnamed;

public class SetSigningTimeout extends LiabilityCommand {
    public int transactionID;
    public long signingTimeout;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        if(transactionID <= 0 || transactionStore.countRecords() <= transactionID) return INVALID;

        // Only a non-null employee without admin access is held to the closing time. For example,
        // period 100 against closing 200 is refused.
        if(employee != null && !employee.hasAdminAccess()){
            final long closedat = appConfig.accountingPeriodClosingTime;
            if(transactionStore.getAccountingPeriod(transactionID) < closedat) return ACCOUNTING_PERIOD_CLOSING;
        }

        // The value is stored as given, so a past time makes signing uploads expire at once.
        transactionStore.setSigningTimeout(transactionID, signingTimeout);
        return SUCCESS;
    }
}
