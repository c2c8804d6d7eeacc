package unnamed;

import java.util.HashMap;

// Truy vấn thông tin đăng ký nhiều thiết bị cho nhân sự <id>
public class EmployeeDataQueryTask extends BaseCandidateApi {
    public int employeeID;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employees, AbstractHttpSession session) {
        if (employeeID <= 0 || employeeDatabase.countRecords() <= employeeID) {
            return NOT_FOUND;
        }

        HashMap array = new HashMap<>();

        array.put("data", employeeDatabase.loadDeviceSlots(employeeID));

        // Các thiết bị đang chờ duyệt đăng ký
        array.put("register", employeeDatabase.recordCache.get(employeeID));

        ApiResult result = new ApiResult(1);
        result.data = array;
        return result;
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        employeeID = 1;
    }
}
