/*
 * Returns the time-sheet records that queryDay finds for timeOfDay, with each record's raw
 * check-in and checkout address bytes turned into text.
 */
package unnamed;

import java.net.InetAddress;
import java.util.ArrayList;

public class TodayTimeSheets extends ApiServiceHolder {
    @Override
    public final Object handleEmployee(EmployeeRecord2 employeeRecord2, AbstractHttpSession connection) {
        ArrayList<TimeSheetRecord> shifts = timeSheetStore.queryDay(timeOfDay);
        // A null result from queryDay is returned as null data. A conversion error is logged
        // through ErrorTracker and leaves the remaining IP field of that record unset.
        if (shifts != null)
            shifts.forEach(shiftWork -> {
                try {
                    shiftWork.checkinIP = InetAddress.getByAddress(shiftWork.checkinAddress).getHostAddress();
                    shiftWork.checkoutIP = InetAddress.getByAddress(shiftWork.checkoutAddress).getHostAddress();
                } catch (Exception e) {
                    ErrorTracker.recordThrowable("ApiHrmShiftWork_GET_TimeSheet_Today", "onHttp", e);
                }
            });
        ApiResult result = new ApiResult(1);
        result.data = shifts;
        return result;
    }

    public long timeOfDay;
}
