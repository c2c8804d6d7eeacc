/*
 * Saves a cash fund account into an existing slot, using the same ID check as the bank action and
 * account type 1.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

public class CreateCashAccountAction extends FundAccountAction {
	public FundAccount fundAccount;

	@Override
	public final void prepare(AbstractHttpSession session) {
		(fundAccount =new FundAccount()).keeperID =ThreadLocalRandom.current().nextInt(5) +1;
		fundAccount.sorting =6;
		fundAccount.name ="Tiền mặt";
		fundAccount.purpose ="Thu tiền hàng";
		fundAccount.money =100000000;
	}

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (fundAccount == null) {
			return INVALID;
		}

		if (fundAccount.fundAccountID <= 0 || fundAccountTable.countRecords() <= fundAccount.fundAccountID) {
			return NOT_FOUND;
		}

		// The type is overwritten just before saving, so any accountType already on the object is
		// replaced by 1.
		fundAccount.accountType =1;
		fundAccountTable.save(fundAccount);

		return SUCCESS;
	}
}
