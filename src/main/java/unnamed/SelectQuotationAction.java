/*
 * Records which quotation is current for a proposal, after marking the proposal as touched by the
 * caller.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

public class SelectQuotationAction extends ProposalAction {
	public int proposalID;
	public int currentQuotation;

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (proposalID <= 0 || dataStore.countRecords() <= proposalID) {
			return NOT_FOUND;
		}

		// touchProposal gets Integer.MAX_VALUE when no employee is present.
		dataStore.touchProposal(proposalID, employee == null? Integer.MAX_VALUE: employee.employeeID);
		dataStore.setCurrentQuotation(proposalID, currentQuotation);

		return SUCCESS;
	}
	
	@Override
	public final void prepare(AbstractHttpSession session) {
		proposalID =1;
		// nextInt(1, 5) excludes 5, giving 1 to 4.
		currentQuotation =ThreadLocalRandom.current().nextInt(1, 5);
	}
}
