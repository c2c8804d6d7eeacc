/*
 * For an in-range receivable ID above 0, has transactionStore refresh that receivable's collection
 * totals and returns SUCCESS; ID 0 gets INVALID.
 */
package unnamed;

public class ReceivableRemoveApi extends StoreBase {
	public int receivableID;

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession request) {
		if (this.receivableID > 0 && contractStore.countRecords() > this.receivableID) {
			transactionStore.refreshCollectionTotals(this.receivableID);
			return SUCCESS;
		} else {
			return INVALID;
		}
	}
}
