/*
 * Replaces the schedule at index in place with workSchedule, saves the store and returns SUCCESS;
 * prepare fills workSchedule with a fixed shift named AAA.
 */
package unnamed;

public class UpdateScheduleAction extends ShiftPermissionRequest {
	
	public int index;
	public ShiftDefinition workSchedule;
	
	@Override
	public final Object onAuthorized(final EmployeeRecord2 employee, final AbstractHttpSession session) {
		final ShiftDefinition[] schedules = scheduleStore.schedules;
		// A null array or an index out of range changes nothing, but the file is still rewritten
		// and SUCCESS returned.
		if (schedules != null && this.index >= 0 && this.index < schedules.length) {
			// Writes into the live array that GetSchedulesAction hands out, since the store's
			// array is not copied.
			schedules[this.index] = this.workSchedule;
		}
		scheduleStore.save();
		return SUCCESS;
	}
	
	@Override
	public void prepare(AbstractHttpSession session) {
		workSchedule = new ShiftDefinition();
		
		workSchedule.shiftName = "AAA";
		workSchedule.listMonday = new ShiftPeriod[] {
			new ShiftPeriod(123L, 456L), null, new ShiftPeriod(111L, 222L), new ShiftPeriod(333L, 555L)
		};
	}
	
}
