/*
 * Creates a payable transaction from the request's public fields and answers with the new
 * transaction id. onAuthorized passes every field, plus the acting employee's id, straight to the
 * shared transactionStore. prepare fills those same fields with fixed values, so its values and
 * onAuthorized's argument list must stay in step.
 */
package unnamed;

public class CreateExpense extends LiabilityCommand {

	public int liabilityID;
	public double dept, paid, exchangeRate;
	public String currencyCode, name, description;
	public int accountantID, fundAccountID;
	public String receiver;
	public byte paymentMethod;
	public String invoiceNumber;
	public long invoiceDate;
	public String externalRef;

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
		// With no employee, Integer.MAX_VALUE is recorded as the creator id. The argument order
		// must match createTransaction's parameters exactly, because neighbours share a type:
		// dept, paid and exchangeRate are all doubles and would swap silently.
		final int transactionID = transactionStore.createTransaction(employee == null ? 0x7fffffff : employee.employeeID, liabilityID,
				dept, paid, exchangeRate, currencyCode, name, description, accountantID, fundAccountID, receiver, paymentMethod,
				invoiceNumber, invoiceDate, externalRef);
		// The new id goes back boxed as the data of an ApiResult built with code 1.
		final ApiResult result = new ApiResult(1);
		result.data = Integer.valueOf(transactionID);
		return result;
	}

	@Override
	public final void prepare(final AbstractHttpSession session) {
		this.liabilityID = 1;
		this.dept = 5000000.0;
		this.paid = 0.0;
		this.exchangeRate = 24000.0;
		this.currencyCode = "VND";
		this.name = "Khoản mục chi văn phòng phẩm";
		this.description = "Mua sắm văn phòng phẩm cho công ty";
		this.accountantID = 2;
		this.fundAccountID = 1;
		this.receiver = "Công ty Văn Phòng Phẩm ABC";
		this.paymentMethod = 0;
		this.invoiceNumber = "HDVPP-2024-001";
		// invoiceDate is the only prepared value taken from the clock, in epoch milliseconds.
		this.invoiceDate = System.currentTimeMillis();
		this.externalRef = "REF-2024-XYZ";
	}
}
