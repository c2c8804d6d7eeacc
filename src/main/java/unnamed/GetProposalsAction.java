/*
 * Looks up several proposals by ID and returns them in one array, checked against the
 * proposal-list permission set rather than the base proposal one.
 */
package unnamed;

public class GetProposalsAction extends ProposalAction {
	public int[] listProposalID;

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (listProposalID == null || listProposalID.length == 0) {
			return INVALID;
		}

		int length = listProposalID.length;
		ProposalRecord[] proposals = new ProposalRecord[length];
		// Results keep the request's order and length; a repeated ID is looked up again, not
		// merged.
		for(int i = 0; i < length; ++i) {
			proposals[i] = dataStore.findProposal(listProposalID[i]);
		}

		ApiResult result;
		(result = new ApiResult(1)).data = proposals;
		return result;
	}

	@Override
	public final long[] getAllowedIds() {
		return permissionMasks.proposalListPermissions;
	}

	@Override
	public final void prepare(AbstractHttpSession session) {
		listProposalID = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9 };
	}
}
