/*
 * Returns an employee's timesheets for a month, together with the leaves that LeaveDatabase
 * matches to them. A non-null clientEmp replaces the requested employeeID with its own ID, so only
 * a null caller can query another employee.
 */
package unnamed;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;

public class TimesheetLeavesQuery extends ApiServiceHolder {
  public int employeeID;
  public long timeOfMonth;

  @Override
  public final Object handleEmployee(EmployeeRecord2 clientEmp, AbstractHttpSession s) {
    if (clientEmp != null) {
      employeeID = clientEmp.employeeID;
    }
    var list = new ArrayList<TimeSheetRecord>();
    timeSheetStore.queryEmployee(employeeID, timeOfMonth, list);
    for (var r : list) {
      if (r != null) {
        try {
          // Converts the stored raw address bytes to text. If the check-in conversion throws,
          // check-out is skipped for that record and the loop moves on.
          r.checkinIP = InetAddress.getByAddress(r.checkinAddress).getHostAddress();
          r.checkoutIP = InetAddress.getByAddress(r.checkoutAddress).getHostAddress();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    var result = new HashMap<String, Object>();
    result.put("timesheets", list);
    // Leaves are looked up from the already-filled timesheet list, so this step has to follow the
    // query above.
    result.put("leaves", (LeaveDatabase.getInstance()).queryByLeaveIDs(list, timeOfMonth));
    var apiResult = new ApiResult(1);
    apiResult.data = result;
    return apiResult;
  }

  @Override
  public final void prepare(AbstractHttpSession s) {
    timeOfMonth = System.currentTimeMillis();
    employeeID = 14;
  }
}
