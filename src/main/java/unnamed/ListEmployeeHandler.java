/*
 * For callers matching a fixed set of allowed ids, lists employees with usernames filled in from
 * employeeAccountStore, and sends countRecords() as the message.
 */
package unnamed;

import java.util.ArrayList;

public class ListEmployeeHandler extends TokenAuthenticator {
    public int[] listEmployeeID;

    @Override
    public final long[] getAllowedIds() {
        return new long[]{1L, 32768L, 262144L, 1073741824L, 562949953421312L};
    }

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession session) {
        int start = employeeDatabase.recordCount, end = (int) employeeDatabase.countRecords() - 1;
        ArrayList<EmployeeRecord2> list = new ArrayList<>();

        if (listEmployeeID == null || listEmployeeID.length == 0) {
            // The default scan covers up to 51 indexes: with end 100 and start 0, start becomes 50
            // and indexes 100 down to 50 load. Null loads are skipped.
            if (end - start > 50) start = end - 50;

            for (int i = end; i >= start; i--) {
                EmployeeRecord2 result = employeeDatabase.loadEmployee(i);
                if (result != null) {
                    list.add(result);
                    employeeAccountStore.loadUsername(result);
                }
            }
        } else {

            int[] i1;
            for (int i : (i1 = listEmployeeID) != null ? i1 : new int[0]) {
                // Requested ids must lie in recordCount..countRecords() - 1 and are not
                // deduplicated, so a repeated id appears twice.
                if (start <= i && i <= end) {
                    EmployeeRecord2 result = employeeDatabase.loadEmployee(i);
                    if (result != null) {
                        list.add(result);
                        employeeAccountStore.loadUsername(result);
                    }
                }
            }
        }

        return new ApiResult(1, "" + employeeDatabase.countRecords(), list);
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        // Sets a fixed default id list.
        listEmployeeID = new int[] {1, 2, 3};
    }
}
