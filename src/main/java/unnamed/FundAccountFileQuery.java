package unnamed;

import java.io.File;

/**
 * Returns the attachment file of a fund account.
 */
public class FundAccountFileQuery extends FundAccountAction {
    public int fundAccountID;

    @Override
    public final Object onAuthorized(EmployeeRecord2 requester, AbstractHttpSession session) {
        return new File(fundAccountTable.attachmentPath(this.fundAccountID));
    }
}
