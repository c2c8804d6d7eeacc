package unnamed;

/**
 * Authorizes against permissionMasks.submitFundPermissions; subclasses cannot override getAllowedIds.
 */
public abstract class TransactionFileBase extends TokenAuthenticator {
	public static SubmitFundStore attachmentStore;

	@Override
	public final long[] getAllowedIds() {
		return permissionMasks.submitFundPermissions;
	}
}
