package unnamed;

import java.util.concurrent.ThreadLocalRandom;

public class SelectQuotationAction extends ProposalAction {
	public int proposalID;
	public int currentQuotation;

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (proposalID <= 0 || dataStore.count() <= proposalID) {
			return notFound;
		}

		dataStore.touchProposal(proposalID, employee == null? Integer.MAX_VALUE: employee.employeeID);
		dataStore.setCurrentQuotation(proposalID, currentQuotation);

		return success;
	}
	
	@Override
	public final void prepare(AbstractHttpSession session) {
		proposalID =1;
		currentQuotation =ThreadLocalRandom.current().nextInt(1, 5);
	}
}
