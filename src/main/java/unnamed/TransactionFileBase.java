package unnamed;

/**
 * Authorizes against tokenStore.submitFundPermissions; subclasses cannot override getAllowedIds.
 */
public abstract class TransactionFileBase extends TokenAuthenticator {
	public static SubmitFundStore attachmentStore;

	@Override
	public final long[] getAllowedIds() {
		return tokenStore.submitFundPermissions;
	}
}
