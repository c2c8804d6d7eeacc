/*
 * Adds a closing balance entry for a fund account to the quarter-end table and returns what
 * addRecord gives back as the result data.
 */
package unnamed;

public class FundAccountClosingCreate extends AbstractFundTask {

    public int      fundAccountID;
    public long     closingTime;
    public double   closingBalance;
    public String   note;

    @Override
    public final Object onAuthorized(EmployeeRecord2 requester, AbstractHttpSession session) {
        ApiResult result = new ApiResult(1);
        // No field is checked here; all four go to addRecord as sent.
        result.data = this.quarterEndTable.addRecord(
                this.fundAccountID,
                this.closingTime,
                this.closingBalance,
                this.note
        );
        return result;
    }
}
