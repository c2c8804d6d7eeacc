package unnamed;

/**
 * Writes to the fund accounts; the caller needs one of the fund-account permissions.
 */
public abstract class FundAccountAction extends TokenAuthenticator {

	public static FundAccountStore fundAccountTable;

	@Override
	public final long[] getAllowedIds() {
		return permissionMasks.fundAccountPermissions;
	}
}
