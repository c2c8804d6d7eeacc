/*
 * Lists the login devices and the check-in/check-out devices registered for one employee. An
 * authenticated employee always sees their own devices. The results go into two lists inside a
 * map, which is wrapped in a success ApiResult.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class DeviceListHandler extends AbstractEmployeeTokenHandler {

	/**
	 * Used only when no employee is passed. A non-null employee overwrites it with that employee's
	 * own ID.
	 */
	public int employeeID;

	@Override
	public final Object handleEmployee(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (employee != null) {
			employeeID = employee.employeeID;
		}
		// Same range rule as the other handlers: with 10 records, IDs 1 to 9 pass.
		if (employeeID <= 0 || !(employeeDatabase.countRecords() > employeeID)) {
			return OUT_OF_SIZE;
		}
		// Only slots 0 to 2 are read, so the returned array must hold at least three entries. A
		// null slot, or one whose identifier is 0, counts as empty and is skipped. For example,
		// slots with identifiers 7, 0 and 9 yield two entries.
		var loginDevice = employeeDatabase.loadDeviceSlots(employeeID);
		var loginDevices = new ArrayList<Object>();
		if (loginDevice[0] != null && loginDevice[0].identifier != 0l) {
			loginDevices.add(loginDevice[0].deviceInfo);
		}
		if (loginDevice[1] != null && loginDevice[1].identifier != 0l) {
			loginDevices.add(loginDevice[1].deviceInfo);
		}
		if (loginDevice[2] != null && loginDevice[2].identifier != 0l) {
			loginDevices.add(loginDevice[2].deviceInfo);
		}

		// Check-in slots follow the same three-slot, identifier-0-is-empty rule as the login
		// slots.
		var checkinDevice = employeeDatabase.loadCheckinDevices(employeeID);
		var checkinDevices = new ArrayList<Object>();
		if (checkinDevice[0] != null && checkinDevice[0].identifier != 0l) {
			checkinDevices.add(checkinDevice[0].deviceInfo);
		}
		if (checkinDevice[1] != null && checkinDevice[1].identifier != 0l) {
			checkinDevices.add(checkinDevice[1].deviceInfo);
		}
		if (checkinDevice[2] != null && checkinDevice[2].identifier != 0l) {
			checkinDevices.add(checkinDevice[2].deviceInfo);
		}
		// A client reads the two lists under the keys "login" and "checkin-checkout". Either list
		// may be empty, but neither is null.
		var data = new HashMap<String, Object>();
		data.put("login", loginDevices);
		data.put("checkin-checkout", checkinDevices);
		var apiResult = new ApiResult(1);
		apiResult.data = data;
		return apiResult;
	}
}
