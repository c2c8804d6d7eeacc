/*
 * Loads fund accounts by ID from a shared store and returns the ones found, together with the
 * store's record count as a string.
 */
package unnamed;

import java.util.ArrayList;

public class ListFundAccountsAction extends TokenAuthenticator {
	public static FundAccountStore dataStore;

	public int[] listFundAccountID;

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (listFundAccountID == null || listFundAccountID.length == 0) {
			return INVALID;
		}

		int length = (int) dataStore.countRecords();
		ArrayList list = new ArrayList<>();
		for(int fundAccountID : listFundAccountID) {
			FundAccount fundAccount;
			// Invalid IDs are skipped, not rejected: an ID must lie in 1 to count - 1 and load
			// must return non-null, so with 12 records the prepared IDs 12 to 30 are dropped.
			if (fundAccountID <= 0 || length <= fundAccountID || (fundAccount = dataStore.load(fundAccountID)) == null) {
				continue;
			}

			list.add(fundAccount);
		}

		return new ApiResult(1, ""+length, list);
	}

	@Override
	public final void prepare(AbstractHttpSession session) {
		listFundAccountID =new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30 };
	}

	@Override
	public final long[] getAllowedIds() {
		return permissionMasks.fundAccountPermissions;
	}
}
