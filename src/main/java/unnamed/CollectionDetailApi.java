/*
 * Returns one collection record together with a reduced view of its receivable contract and, when
 * a profile is found, the collecting employee; IDs out of range get INVALID.
 */
package unnamed;

import java.util.HashMap;

public class CollectionDetailApi extends ManagerBase {
	public int collectionID;

	@Override
	public final Object provide(AbstractHttpSession request) {
		// Valid IDs run from 0 to countRecords() minus one, so with 10 records IDs 0 to 9 pass and
		// 10 fails.
		if (this.collectionID >= 0 && collectionStore.countRecords() > this.collectionID) {
			CollectionRecord collection = collectionStore.readCollection(this.collectionID);
			Receivable receivable = contractStore.readReceivable(collection.receivableID);
			receivable.accessPassword = null;
			HashMap contract = new HashMap();
			contract.put("borrower", receivable.borrower);
			contract.put("contractName", receivable.contractName);
			contract.put("description", receivable.description);
			contract.put("contractCode", receivable.contractCode);
			EmployeeRecord employee = new EmployeeRecord();
			employeeDatabase.loadProfile(receivable.collectEmployeeID, employee);
			HashMap data = new HashMap();
			data.put("collection", collection);
			data.put("contract", contract);
			// An employeeID still 0 after loadProfile means no profile was filled, so employeeInfo
			// is left out.
			if (employee.employeeID != 0L) {
				data.put("employeeInfo", employee);
			}

			ApiResult result = new ApiResult(1);
			result.data = data;
			return result;
		} else {
			return INVALID;
		}
	}
}
