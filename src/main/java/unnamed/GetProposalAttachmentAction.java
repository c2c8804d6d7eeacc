/*
 * Returns a proposal's attachment as a File at the path the proposal store gives for its ID.
 */
package unnamed;

import java.io.File;

public class GetProposalAttachmentAction extends ProposalAction {
	public int proposalID;

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
		return new File(dataStore.getProposalFilePath(proposalID));
	}
}
