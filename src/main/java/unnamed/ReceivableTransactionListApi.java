/*
 * Lists a receivable's transactions page by page when bit 1 of its access level is set and the
 * password matches, giving at most 100 newest first along with the distinct sales employees among
 * them. The IDs come from the receivable's collection file, and the result text carries the whole
 * list's length.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class ReceivableTransactionListApi extends ManagerBase {
	public int receivableID;
	public String password;
	public int index;

	@Override
	public final Object provide(AbstractHttpSession request) {
		if (this.index < 0 || this.receivableID < 0 || contractStore.countRecords() <= this.receivableID) {
			return INVALID;
		} else if ((contractStore.getAccessLevel(this.receivableID) & 1) != 1) {
			return PERMISSION_DENIED;
		} else {
			String accessPassword = contractStore.getAccessPassword(this.receivableID);
			if (isBlank(this.password)) {
				if (!isBlank(accessPassword)) {
					return WRONG;
				}
			} else if (!this.password.equals(accessPassword)) {
				return WRONG;
			}

			int[] transactionIDs;
			// If readIntArray yields null, success is returned with count "0" and no data.
			if ((transactionIDs = SysUtil.readIntArray(fileStore.transactionCollectionFile(this.receivableID))) == null) {
				return new ApiResult(1, "0");
			} else {
				// index counts back from the newest transaction
				int last;
				// For a list of 250 IDs, index 0 covers positions 249 to 150, index 200 covers 49
				// to 0, and index 250 gives last -1 and OUT_OF_SIZE.
				if ((last = transactionIDs.length - 1 - this.index) < 0) {
					return OUT_OF_SIZE;
				} else {
					// at most 100 entries, newest first
					int first = Math.max((last - 99), 0);
					int[] pageIDs = new int[last - first + 1];
					int count = 0;

					for (int position = last; position >= first; --position) {
						pageIDs[count++] = transactionIDs[position];
					}

					int employeeCount = (int) employeeDatabase.countRecords();
					HashSet seenEmployees = new HashSet();
					ArrayList employees = new ArrayList();
					Transaction[] transactions = new Transaction[pageIDs.length];

					for (int slot = 0; slot < pageIDs.length; ++slot) {
						transactions[slot] = transactionStore.readTransaction(pageIDs[slot]);
						// Lookups are limited to IDs 1 through employeeCount minus one, and a
						// false HashSet.add skips repeats, so each employee loads once per page;
						// null transactions are kept as null.
						if (transactions[slot] != null && 0 < transactions[slot].salesEmployeeID
								&& transactions[slot].salesEmployeeID < employeeCount
								&& seenEmployees.add(transactions[slot].salesEmployeeID)) {
							EmployeeRecord employee = new EmployeeRecord();
							employeeDatabase.loadProfile(transactions[slot].salesEmployeeID, employee);
							if (employee.employeeID != 0L) {
								employees.add(employee);
							}
						}
					}

					HashMap data;
					(data = new HashMap()).put("transaction", transactions);
					data.put("employeeInfo", employees);
					return new ApiResult(1, "" + transactionIDs.length, data);
				}
			}
		}
	}
}
