/*
 * Returns the configured domains and the chat version stored for the calling employee, in a map
 * inside a success result. A request with no employee gets a -1 "Only Employee" reply.
 */
package unnamed;

import java.util.HashMap;

public class VersionChatHandler extends AbstractEmployeeTokenHandler {

	@Override
	public final Object handleEmployee(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (employee == null) {
			return new ApiResult(-1, "Only Employee");
		}
		HashMap<String, Object> data = new HashMap<>();
		// A null domain is left out of the map, so a client finds the key missing rather than
		// holding a null value.
		if (appConfig.publicDomain != null) {
			data.put("publicDomain", appConfig.publicDomain);
		}
		if (appConfig.privateDomain != null) {
			data.put("privateDomain", appConfig.privateDomain);
		}
		// versionChat is always present, unlike the two optional domain keys.
		data.put("versionChat", employeeDatabase.getVersionChat(employee.employeeID));
		var apiResult = new ApiResult(1);
		apiResult.data = data;
		return apiResult;
	}

}
