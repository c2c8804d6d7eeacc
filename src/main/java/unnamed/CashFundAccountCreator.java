package unnamed;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Creates a cash fund account (accountType 1); the update twin is CreateCashAccountAction.
 */
public class CashFundAccountCreator extends FundAccountAction {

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
		fundAccount.accountType =1;
		fundAccountTable.add(fundAccount);
		ApiResult result;
		(result = new ApiResult(1)).data = fundAccount;
		return result;
	}
}
