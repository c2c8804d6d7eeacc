/*
 * Returns month time sheets for either the employee ids in the request or, with no list, the
 * highest ids. It converts each record's address bytes to text and adds the matching leaves.
 */
package unnamed;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;

public class EmployeeTimeSheetList extends ApiServiceHolder {
    @Override
    public final Object handleEmployee(EmployeeRecord2 employeeRecord2, AbstractHttpSession connection) {
        ArrayList<TimeSheetRecord> shifts = new ArrayList<>();
        int n = (int) this.employeeDatabase.countRecords();
        if (listEmployeeID != null && listEmployeeID.length != 0) {
            // Listed ids go straight to queryEmployee, with no range or record-flag check.
            for (int employeeId : listEmployeeID)
                timeSheetStore.queryEmployee(employeeId, timeOfMonth, shifts);
        } else {
            // Without a list, at most 100 ids are read. For example, n=50 queries ids 1 to 49, and
            // n=250 queries ids 150 to 249. No record-flag check is made, unlike AllTimeSheetList.
            if (n < 100) for (int i = 1; i < n; i++)
                timeSheetStore.queryEmployee(i, timeOfMonth, shifts);
            else for (int i = n - 100; i < n; i++)
                timeSheetStore.queryEmployee(i, timeOfMonth, shifts);
        }

        for (TimeSheetRecord shiftWork : shifts)
            if (shiftWork != null) try {
                shiftWork.checkinIP = InetAddress.getByAddress(shiftWork.checkinAddress).getHostAddress();
                shiftWork.checkoutIP = InetAddress.getByAddress(shiftWork.checkoutAddress).getHostAddress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        HashMap ret = new HashMap();
        ret.put("timesheets", shifts);
        ret.put("leaves", LeaveDatabase.getInstance().queryByLeaveIDs(shifts,timeOfMonth));
        return new ApiResult(1,""+n, ret);
    }

    public long timeOfMonth;
    public int[] listEmployeeID; // request array

    @Override
    public final void prepare(AbstractHttpSession connection) {
        timeOfMonth = System.currentTimeMillis();
        listEmployeeID = new int[]{1, 2, 3};
    }
}
