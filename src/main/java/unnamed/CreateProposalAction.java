/*
 * Creates a proposal from the request fields, attributes it to the calling employee, and returns
 * whatever the proposal store's createProposal gives back as the result data.
 */
package unnamed;

public class CreateProposalAction extends ProposalAction {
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
		// When no employee is present, Integer.MAX_VALUE is passed as the creator ID.
		int employeeID = employee == null? Integer.MAX_VALUE: employee.employeeID;
		ApiResult result;
		(result = new ApiResult(1)).data = dataStore.createProposal(employeeID, title, description, budgetMin, budgetMax
			, currency, paymentMethod, receiverID, dueTime, supplier, group, project, department, office);
		return result;
	}

	@Override
	public final void prepare(AbstractHttpSession session) {
		title ="Màn hình 32 inch + màn hình 24 inch";
		description ="Dùng cho dev";
		budgetMin =15000000;
		budgetMax =25000000;

		// 2592000000 ms is 30 days (30 × 24 × 3600 × 1000), so the due time falls a month out.
		dueTime = System.currentTimeMillis() +2592000000L;

		group ="";
		department ="";
		project ="";
		office ="";
	}
}
