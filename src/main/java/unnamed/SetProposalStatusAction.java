/*
 * Sets a proposal's status byte after checking that the ID lies in 1 to countRecords() - 1 and
 * touching the proposal with the caller's ID, or with Integer.MAX_VALUE when there is no caller.
 */
package unnamed;

public class SetProposalStatusAction extends ProposalAction {
	public int proposalID;
	public byte status;

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (proposalID <= 0 || dataStore.countRecords() <= proposalID) {
			return NOT_FOUND;
		}

		dataStore.touchProposal(proposalID, employee == null? Integer.MAX_VALUE: employee.employeeID);
		dataStore.setProposalStatus(proposalID, status);

		return SUCCESS;
	}
}
