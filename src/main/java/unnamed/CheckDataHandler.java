/*
 * Reports whether the employee's record is edit-locked, placing the boolean in the data field of a
 * new success result.
 */
package unnamed;

public class CheckDataHandler extends AbstractEmployeeTokenHandler {

	@Override
	public final Object handleEmployee(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (employee == null) {
			return new ApiResult(-1, "Only Employee!");
		}
		var check = employeeDatabase.isEditLocked(employee.employeeID);
		var data = new ApiResult(1);
		data.data = check;
		return data;
	}
}
