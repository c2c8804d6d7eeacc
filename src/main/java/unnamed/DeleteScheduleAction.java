/*
 * Removes the schedule at index by copying every other element into an array one shorter, swaps it
 * into the store, then saves.
 */
package unnamed;

public class DeleteScheduleAction extends ShiftPermissionRequest {
	
	public int index;
	
	@Override
	public final Object onAuthorized(final EmployeeRecord2 employee, final AbstractHttpSession session) {
		final ScheduleStore store = scheduleStore;
		final int n = this.index;

		// A null array or an index out of range leaves the schedules unchanged, yet the file is
		// still rewritten and SUCCESS returned.
		if (store.schedules != null && n >= 0 && store.schedules.length > n) {
			final ShiftDefinition[] workSchedules = new ShiftDefinition[store.schedules.length - 1];
			final int length = store.schedules.length;
			int next = 0;
			
			for (int i = 0; i < length; i++) {
				if (i != n) {
					workSchedules[next++] = store.schedules[i];
				}
			}
			
			store.schedules = workSchedules;
		}
		
		scheduleStore.save();
		return SUCCESS;
	}
}
