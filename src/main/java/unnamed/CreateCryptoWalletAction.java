/*
 * Creates a crypto-wallet fund account: prepare fills fixed wallet details and a keeper from 1 to
 * 5, and onAuthorized adds it with type 5 and returns the account in the result.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

public class CreateCryptoWalletAction extends FundAccountAction {
	public CryptoWalletFundAccount fundAccount;

	@Override
	public final void prepare(AbstractHttpSession session) {
		(fundAccount =new CryptoWalletFundAccount()).keeperID =ThreadLocalRandom.current().nextInt(5) +1;
		fundAccount.sorting =6;
		fundAccount.name ="Ví binance";
		fundAccount.purpose ="AAA";
		fundAccount.money =100000000;

		fundAccount.cryptoWalletAddress ="asdkasjhdg3378dasdasfkjashfjkh";
	}

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (fundAccount == null) {
			return INVALID;
		}

		fundAccount.accountType =5;
		// No ID check precedes add, unlike the save path in the update actions.
		fundAccountTable.add(fundAccount);

		ApiResult result;
		(result = new ApiResult(1)).data = fundAccount;
		return result;
	}
}
