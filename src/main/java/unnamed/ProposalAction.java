/*
 * Base for the proposal actions, holding static proposal and quotation stores shared by every
 * subclass, with a proposal permission set that subclasses may override.
 */
package unnamed;

public abstract class ProposalAction extends TokenAuthenticator {
	public static ProposalStore dataStore;
	public static QuotationStore quotationStore;

	@Override
	public long[] getAllowedIds() {
		return permissionMasks.proposalPermissions;
	}
}
