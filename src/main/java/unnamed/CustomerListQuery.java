package unnamed;

import java.util.ArrayList;

/**
 * Returns the customers whose ids are listed; unknown ids are skipped.
 */
public class CustomerListQuery extends CustomerApiBase {
	public int[] listID;

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession request) {
		if (this.listID == null || this.listID.length == 0) {
			return INVALID;
		}
		final int total = (int) customerStore.countRecords();
		final ArrayList<Customer> dataList = new ArrayList<>();
		for (int id : this.listID) {
			if (id < 1 || id >= total) {
				continue;
			}
			Customer customer = customerStore.load(id);
			if (customer != null) {
				dataList.add(customer);
			}
		}
		ApiResult result = new ApiResult(1);
		result.data = dataList;
		return result;
	}

	@Override
	public final void prepare(AbstractHttpSession request) {
		this.listID = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
	}
}
