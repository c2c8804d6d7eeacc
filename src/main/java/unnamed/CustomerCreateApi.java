/*
 * Builds a customer from the request's dislpayName, type and phone fields, adds it to
 * customerStore, and returns the customer's ID as the result data.
 */
package unnamed;

public class CustomerCreateApi extends CustomerApiBase {
	public String dislpayName;
	public byte customerType;
	public long phoneNumber;

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession request) {
		Customer customer;
		(customer = new Customer()).dislpayName = this.dislpayName;
		customer.customerType = this.customerType;
		customer.phoneNumber = this.phoneNumber;
		customerStore.add(customer);
		ApiResult result = new ApiResult(1);
		// customerID is read only after customerStore.add has run on the customer.
		Integer customerID = customer.customerID;
		ApiResult response = result;
		result.data = customerID;
		return response;
	}

	@Override
	public final void prepare(AbstractHttpSession request) {
		// prepare overwrites all three request fields with fixed values.
		this.dislpayName = "Cửa hàng vật liệu xây dựng AAA";
		this.customerType = 1;
		this.phoneNumber = -19379711459L;
	}
}
