/*
 * Saves a bank-type fund account into an existing slot: prepare fills fixed bank details and a
 * random keeper, and onAuthorized checks the ID before saving with account type 2.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

public class CreateBankAccountAction extends FundAccountAction {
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

		// The ID must lie in 1 to countRecords() - 1; with 10 records, ID 10 returns NOT_FOUND.
		if (fundAccount.fundAccountID <= 0 || fundAccountTable.countRecords() <= fundAccount.fundAccountID) {
			return NOT_FOUND;
		}

		fundAccount.accountType =2;
		fundAccountTable.save(fundAccount);

		return SUCCESS;
	}
}
