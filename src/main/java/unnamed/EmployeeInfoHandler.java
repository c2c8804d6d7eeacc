/*
 * Loads employee profiles, either for requested ids or, when none are given, the newest 300. Only
 * profiles whose employeeID is nonzero are kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class EmployeeInfoHandler extends BaseHandler {
    public int[] listEmployeeID;

    @Override
    public final Object provide(AbstractHttpSession session) {
        int start = employeeDatabase.recordCount, end = (int) employeeDatabase.countRecords() - 1;

        ArrayList<EmployeeRecord> list = new ArrayList<>();
        if (listEmployeeID == null || listEmployeeID.length == 0) {

            // Caps the scan at 300 records: with end 1000 and start 0, start becomes 701 and
            // indexes 1000 down to 701 are read.
            if (end - start > 299) start = end - 299;

            for (int i = end; i >= start; i--) {
                EmployeeRecord record = new EmployeeRecord();
                employeeDatabase.loadProfile(i, record);

                if (record.employeeID != 0) list.add(record);
            }

        } else {
            // Requested ids are deduplicated and must lie in 0..countRecords() - 1, so ids below
            // recordCount are accepted here.
            final int maxRecord = (int)employeeDatabase.countRecords();
            Arrays.stream(listEmployeeID).distinct() // L?y các ph?n t? duy nh?t
                    .forEach(id -> {
                        if (id < 0 || id >= maxRecord) return; // T? b? qua ID kh?ng h?p l?

                        EmployeeRecord record = new EmployeeRecord();
                        employeeDatabase.loadProfile(id, record);
                        if (record.employeeID != 0) list.add(record);
                    });
        }

        ApiResult response = new ApiResult(1);
        response.data = list;
        return response;
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        // Sets a fixed default id list.
        listEmployeeID = new int[] {1, 2, 3};
    }
}
