/*
 * Reports an employee's devices in one map: the check-in devices stored in employeeDatabase go
 * under "data", and the slot array that RegisterDevice fills in sessionCache goes under
 * "register".
 */
package unnamed;

import java.util.HashMap;

public class GetDevice extends ShiftPermissionRequest {
    public int employeeID;

    @Override
    public final void prepare(AbstractHttpSession s){
        employeeID = 1;
    }

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession s){
        if (employeeID <= 0 || employeeDatabase.countRecords() <= employeeID) {
            return NOT_FOUND;
        }

        HashMap<String, Object> data = new HashMap<>();
        data.put("data", employeeDatabase.loadCheckinDevices(employeeID));
        // RegisterDevice stores a three-slot array here, and any slot may be null; before any
        // registration the entry can be absent.
        data.put("register", employeeDatabase.sessionCache.get(employeeID));
        ApiResult response = new ApiResult(1);
        response.data = data;
        return response;
    }
}
