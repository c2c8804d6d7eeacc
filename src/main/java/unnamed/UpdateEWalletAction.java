/*
 * Overwrites an existing fund account slot with an e-wallet of type 3, using the same prepare
 * values as the e-wallet create action.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

public class UpdateEWalletAction extends FundAccountAction {
	public EwalletFundAccount fundAccount;

	@Override
	public final void prepare(AbstractHttpSession session) {
		(fundAccount =new EwalletFundAccount()).keeperID =ThreadLocalRandom.current().nextInt(5) +1;
		fundAccount.sorting =6;
		fundAccount.name ="Vietcombank - 222";
		fundAccount.purpose ="Thu tiền hàng";
		fundAccount.money =100000000;

		fundAccount.serviceName ="Momo";
		fundAccount.holderName ="Lê Thị Mai";
		fundAccount.identifier ="+84900000000";
	}

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (fundAccount == null) {
			return INVALID;
		}

		// With 5 records, IDs 1 to 4 are saved, while 0 or 5 return NOT_FOUND.
		if (fundAccount.fundAccountID <= 0 || fundAccountTable.countRecords() <= fundAccount.fundAccountID) {
			return NOT_FOUND;
		}

		fundAccount.accountType =3;
		fundAccountTable.save(fundAccount);

		return SUCCESS;
	}
}
