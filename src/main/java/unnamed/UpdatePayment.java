/*
 * Stores the payment time and amount on one existing liability.
 */
package unnamed;

public class UpdatePayment extends LiabilityCommand {
    public int    liabilityID;
    public long   timePay;
    public double  amountPay;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employeeProfile, AbstractHttpSession conn) {
        // Ids outside 1 to count − 1 return FAILURE.
        if (this.liabilityID <= 0) return FAILURE;
        if (ledger.countRecords() <= this.liabilityID) return FAILURE;
        ledger.saveAmounts(this.liabilityID, this.timePay, this.amountPay);
        return SUCCESS;
    }
}
