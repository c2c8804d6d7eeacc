/*
 * Appends the request's workSchedule to the shared schedule store, writes the store to disk and
 * returns SUCCESS; prepare fills workSchedule with a fixed shift named AAA.
 */
package unnamed;

public class AddScheduleAction extends ShiftPermissionRequest {
	
	public ShiftDefinition workSchedule;
	
	@Override
	public final Object onAuthorized(final EmployeeRecord2 employee, final AbstractHttpSession session) {
		scheduleStore.addSchedule(this.workSchedule);
		scheduleStore.save();
		return SUCCESS;
	}
	
	@Override
	public void prepare(AbstractHttpSession session) {
		workSchedule = new ShiftDefinition();
		
		workSchedule.shiftName = "AAA";
		// The null entry in this Monday list is skipped when shifts are expanded into records.
		workSchedule.listMonday = new ShiftPeriod[] {
			new ShiftPeriod(123L, 456L), null, new ShiftPeriod(111L, 222L), new ShiftPeriod(333L, 555L)
		};
	}
	
}
