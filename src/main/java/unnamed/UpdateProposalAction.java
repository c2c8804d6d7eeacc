/*
 * Rewrites an existing proposal's fields from the request, marking the proposal as touched by the
 * caller before the update.
 */
package unnamed;

public class UpdateProposalAction extends ProposalAction {
	public int proposalID;
	public String title;
	public String description;
	public double budgetMin;
	public double budgetMax;
	public String currency;
	public byte paymentMethod;
	public int receiverID;
	public long dueTime;
	public String supplier;

	public String group;
	public String project;
	public String department;
	public String office;

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
		// IDs run from 1 to countRecords() - 1; slot 0 and anything past the end return NOT_FOUND.
		if (proposalID <= 0 || dataStore.countRecords() <= proposalID) {
			return NOT_FOUND;
		}

		// The touch happens first, with Integer.MAX_VALUE when no employee is present.
		dataStore.touchProposal(proposalID, employee == null? Integer.MAX_VALUE: employee.employeeID);
		dataStore.updateProposal(proposalID, title, description, budgetMin, budgetMax
			, currency, paymentMethod, receiverID, dueTime, supplier, group, project, department, office);

		return SUCCESS;
	}

	@Override
	public final void prepare(AbstractHttpSession session) {
		proposalID =1;
		title ="Acer Veriton EN2580";
		description ="I5-1135G7";
		budgetMin =11111111;
		budgetMax =22222222222222d;

		// 2592000000 ms is 30 days from now.
		dueTime = System.currentTimeMillis() +2592000000L;

		group ="Máy tính bộ";
		department ="Dev";
		project ="MyBM";
		office ="HCM";
	}
}
