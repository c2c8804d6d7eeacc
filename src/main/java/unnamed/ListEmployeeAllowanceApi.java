/*
 * Returns the leave balances for a list of employee IDs.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public class ListEmployeeAllowanceApi extends AbstractLeaveApi {
    public int[] listEmployeeID;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        if (this.listEmployeeID == null) {
            return INVALID;
        } else {
            int count = (int)employeeDatabase.countRecords();
            ApiResult result = new ApiResult(1);
            // Duplicates are dropped, and IDs outside 0..count-1 or with no balance are removed.
            // The result can therefore be shorter: [2, 2, 99] with 10 employees gives at most one
            // entry.
            result.data = Arrays.stream(this.listEmployeeID).distinct().mapToObj((id) -> {
                return id >= 0 && count > id ? employeeDatabase.loadLeaveBalance(id) : null;
            }).filter(Objects::nonNull).toArray();
            return result;
        }
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        // prepare supplies the default IDs 1, 2 and 3.
        this.listEmployeeID = new int[]{1,2,3};
    }
}
