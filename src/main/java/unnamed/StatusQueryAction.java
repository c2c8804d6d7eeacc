/*
 * Reports database counters in a map inside an ApiResult built with 1. start is recordCount
 * widened to long, end is countRecords() - 1, version is versionFile.count, and Test is
 * employeeAccountStore.countRow().
 */
package unnamed;

import java.util.HashMap;

public class StatusQueryAction extends BaseCandidateApi {

	public StatusQueryAction() {
	}

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
		HashMap<String, Object> data = new HashMap<String, Object>();
		// start and end bound the range that EmployeeListAction walks when it gets no IDs.
		data.put("start", (long) employeeDatabase.recordCount);
		data.put("end", employeeDatabase.countRecords() - 1);
		data.put("version", employeeDatabase.versionFile.count);
		data.put("Test", employeeAccountStore.countRow());
		ApiResult result = new ApiResult(1);
		result.data = data;
		return result;
	}
}
