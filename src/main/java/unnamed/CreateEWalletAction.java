/*
 * Creates an e-wallet fund account: prepare fills fixed service, holder and identifier values with
 * a keeper from 1 to 5, and onAuthorized adds it with type 3.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

public class CreateEWalletAction extends FundAccountAction {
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

		fundAccount.accountType =3;
		fundAccountTable.add(fundAccount);

		// The same account object passed to add is returned as data under status 1.
		ApiResult result;
		(result = new ApiResult(1)).data = fundAccount;
		return result;
	}
}
