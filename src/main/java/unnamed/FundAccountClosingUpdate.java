/*
 * Overwrites status, fund account, closing time, balance and note of an existing quarter-end
 * entry.
 */
package unnamed;

public class FundAccountClosingUpdate extends AbstractFundTask {

    public int      id;
    public byte     status;
    public int      fundAccountID;
    public long     closingTime;
    public double   closingBalance;
    public String   note;

    @Override
    public final Object onAuthorized(EmployeeRecord2 requester, AbstractHttpSession session) {
        // Ids outside 1 to countRecords minus 1 return INVALID, not ERROR as in the expense
        // updates. Id 0 is always refused.
        if (this.id < 1 || this.quarterEndTable.countRecords() <= this.id) {
            return INVALID;
        }

        this.quarterEndTable.update(
                this.id,
                this.status,
                this.fundAccountID,
                this.closingTime,
                this.closingBalance,
                this.note
        );
        return SUCCESS;
    }
}
