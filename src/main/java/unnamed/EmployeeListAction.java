/*
 * Returns employee records with usernames loaded, either for the requested IDs or, when none are
 * given, for the newest records in the database.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class EmployeeListAction extends BaseCandidateApi {

	public int[] listEmployeeID;

	public EmployeeListAction() {
	}

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {

		ArrayList<EmployeeRecord2> list = new ArrayList<EmployeeRecord2>();
		if (listEmployeeID == null || listEmployeeID.length == 0) {
			// Walks down from countRecords() - 1 to recordCount, limited to 51 records. With
			// recordCount 0 and 200 records, end is 199 and start becomes 149, so IDs 199 down to
			// 149 are read.
			int start = employeeDatabase.recordCount;
			int end = (int) employeeDatabase.countRecords() - 1;
			if (end - start > 50)
				start = end - 50;
			for (int n = end; n >= start; n--) {
				EmployeeRecord2 candidate = employeeDatabase.loadEmployee(n);
				if (candidate != null) {
					employeeAccountStore.loadUsername(candidate);
					list.add(candidate);
				}
			}
		} else {
			// distinct() keeps the first of any repeated ID in request order, so each record is
			// loaded once; records that load as null are skipped.
			Arrays.stream(listEmployeeID).distinct().forEach(id -> {
				EmployeeRecord2 candidate = employeeDatabase.loadEmployee(id);
				if (candidate != null) {
					employeeAccountStore.loadUsername(candidate);
					list.add(candidate);
				}
			});
		}
		ApiResult result = new ApiResult(1);
		result.data = list;
		return result;
	}

	@Override
	public final void prepare(AbstractHttpSession session) {
		listEmployeeID = new int[] { 1, 2, 3 };
	}
}
