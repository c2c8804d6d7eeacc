package unnamed;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Creates a bank fund account (accountType 2); the update twin is CreateBankAccountAction.
 */
public class BankFundAccountCreator extends FundAccountAction {

	public BankFundAccount fundAccount;

	@Override
	public final void prepare(AbstractHttpSession session) {
		(fundAccount =new BankFundAccount()).keeperID =ThreadLocalRandom.current().nextInt(5) +1;
		fundAccount.sorting =6;
		fundAccount.name ="Vietcombank - 222";
		fundAccount.purpose ="Thu tiền hàng";
		fundAccount.money =100000000;
		fundAccount.bankName ="Vietcombank";
		fundAccount.bankAccountHolder ="Lê Thị Mai";
		fundAccount.bankAccountNumber ="123456789";
	}

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (fundAccount == null) {
			return INVALID;
		}
		fundAccount.accountType =2;
		fundAccountTable.add(fundAccount);
		ApiResult result;
		(result = new ApiResult(1)).data = fundAccount;
		return result;
	}
}
