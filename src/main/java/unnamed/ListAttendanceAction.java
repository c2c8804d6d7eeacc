/*
 * Returns pay info records, either for the given IDs or for the newest ones.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class ListAttendanceAction extends AbstractCounterTask {
	public int[] listEmployeeID;

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
		int length = (int) employeeDatabase.countRecords();
		ArrayList list;
		list = new ArrayList<>();
		if (listEmployeeID == null || listEmployeeID.length == 0) {
			// no IDs given: walk back from the newest record, at most 51 records
			int min = employeeDatabase.recordCount;
			int i = (int) employeeDatabase.countRecords() -1;

			// For example, with 200 records and a recordCount of 1, i is 199 and min becomes 149,
			// so 51 records are loaded, newest first.
			if (i -min > 50) {
				min = i -50;
			}

			while( i >= min) {
				list.add(employeeDatabase.loadPayInfo(i));
				--i;
			}
		} else {
			// distinct drops repeated IDs and keeps first-seen order; IDs outside 0 to
			// countRecords() - 1 are skipped silently.
			Arrays.stream(listEmployeeID).distinct().forEach(employeeID -> {
				if (employeeID < 0 || length <= employeeID) {
					return;
				}

				list.add(employeeDatabase.loadPayInfo(employeeID));
			});
		}

		ApiResult result;
		(result = new ApiResult(1)).data = list;
		return result;
	}
}
