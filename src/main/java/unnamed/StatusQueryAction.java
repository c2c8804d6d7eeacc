package unnamed;

import java.util.HashMap;

public class StatusQueryAction extends BaseCandidateApi {

	public StatusQueryAction() {
	}

	@Override
	public final Object execute(EmployeeRecord2 employee, AbstractHttpSession session) {
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("start", (long) ((RecordFile) employeeStore).recordCount);
		data.put("end", employeeStore.countRecords() - 1);
		data.put("version", employeeStore.versionStore.version);
		data.put("Test", accountService.getAccessCode());
		ApiResult result = new ApiResult(1);
		result.data = data;
		return result;
	}
}
