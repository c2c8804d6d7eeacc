package unnamed;

/**
 * Authorizes against permissionMasks.financePermissions. The static stores are shared by all subclasses
 * and must be assigned before any of them run.
 */
public abstract class ApiContextBase extends TokenAuthenticator {
	public static FundAccountStore documentStore;
	public static QuarterEndStore receivableStore;
	public static SubmitFundStore transactionStore;
	public static CustomerStore collectionStore;
	public static ContractStore reportStore;
	public static CollectionStore paymentStore;
	public static TransactionStore settingsStore;

	@Override
	public final long[] getAllowedIds() {
		return permissionMasks.financePermissions;
	}
}
