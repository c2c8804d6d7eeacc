/*
 * Returns loaded employee records for the IDs in listEmployeeID, taken as given. When that list is
 * null or empty, it uses up to 100 of the highest IDs instead; prepare presets IDs 1, 2 and 3.
 */
package unnamed;

import java.util.ArrayList;

public class ShiftWorkListQuery  extends ShiftPermissionRequest {

    public int[] listEmployeeID;

    @Override
    public final void prepare(AbstractHttpSession s){
        listEmployeeID = new int[] {1, 2, 3};
    }

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession s){
        ArrayList<Object> list = new ArrayList<>();
        if (listEmployeeID == null || listEmployeeID.length == 0) {
            // no ids given: the last 100 employees
            int sz = (int) employeeDatabase.countRecords();
            // With countRecords() 150, i runs from 150 down to 51; with 40, the i > 0 check limits
            // it to 40 down to 1.
            for (int i = sz; i > (sz - 100); i--) {
                if (i > 0) {
                    list.add(employeeDatabase.loadEmployee(i));
                }
            }
        }
        else {
            for (int empId: listEmployeeID) {
                list.add(employeeDatabase.loadEmployee(empId));
            }
        }

        ApiResult response = new ApiResult(1);
        response.data = list;
        return response;
    }
}
