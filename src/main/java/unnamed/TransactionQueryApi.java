/*
 * Returns one transaction with its sales employee's profile when bit 1 of the owning receivable's
 * access level is set and the caller's password matches that receivable's password.
 */
package unnamed;

import java.util.HashMap;

public class TransactionQueryApi extends ManagerBase {
	public int transactionID;
	public String password;
	public int index;

	@Override
	public final Object provide(AbstractHttpSession request) {
		if (this.transactionID >= 0 && transactionStore.countRecords() > this.transactionID) {
			Transaction transaction;
			// An ID in range whose record reads back as null gets NOT_FOUND, not INVALID.
			if ((transaction = transactionStore.readTransaction(this.transactionID)) == null) {
				return NOT_FOUND;
			} else {
				// The access check and password lookup use the transaction's receivable, not a
				// request field.
				int receivableID = transaction.receivableID;
				// flag bit 1 of the contract allows this kind of access
				if ((contractStore.getAccessLevel(receivableID) & 1) != 1) {
					return PERMISSION_DENIED;
				} else {
					String accessPassword = contractStore.getAccessPassword(receivableID);
					if (isBlank(this.password)) {
						if (!isBlank(accessPassword)) {
							return WRONG;
						}
					} else if (!this.password.equals(accessPassword)) {
						return WRONG;
					}

					EmployeeRecord employee = new EmployeeRecord();
					// employeeInfo goes into the response even if loadProfile left the record
					// empty.
					employeeDatabase.loadProfile(transaction.salesEmployeeID, employee);
					HashMap data;
					(data = new HashMap()).put("transaction", transaction);
					data.put("employeeInfo", employee);
					ApiResult result = new ApiResult(1);
					HashMap resultData = data;
					ApiResult response = result;
					result.data = resultData;
					return response;
				}
			}
		} else {
			return INVALID;
		}
	}
}
