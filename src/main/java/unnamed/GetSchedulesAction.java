/*
 * Returns the store's current schedule array itself, not a copy, as the data of a new ApiResult.
 */
package unnamed;

public class GetSchedulesAction extends ApiServiceHolder {
	
	@Override
	public final Object handleEmployee(final EmployeeRecord2 employee, final AbstractHttpSession session) {
		final ApiResult result = new ApiResult(1);
		final ShiftDefinition[] list = scheduleStore.schedules;
		final ApiResult response = result;
		
		result.data = list;
		return response;
	}
	
}
