/*
 * Appends a missed-attendance record (employee ID, timesheet ID) to the month's file. The employee
 * ID comes from the token's employee when there is one.
 */
package unnamed;

import java.io.RandomAccessFile;

public class SaveEmployeeSlot extends AbstractEmployeeTokenHandler {

	public long timeOfMonth;
	public int employeeID;
	public int timesheetID;

	@Override
	public Object handleEmployee(EmployeeRecord2 emp, AbstractHttpSession sc) {
		if (emp != null) {
			employeeID = emp.employeeID;
		}
		// Nothing is written without a month or an employee ID.
		if (timeOfMonth == 0 || employeeID == 0) {
			return FAIL;
		}
		synchronized (lock) {
			try (RandomAccessFile raf = new RandomAccessFile(ServiceHolder.shiftPaths.missedAttendancePath(timeOfMonth), "rw")) {
				// seek append end
				int len = ((int) (raf.length() / 9)) * 9;
				raf.seek(len + 1); // skip the status byte of the new record
				raf.writeInt(employeeID);
				raf.writeInt(timesheetID);
			} catch (Exception e) {
				e.printStackTrace();
				return FAIL;
			}
		}
		return SUCCESS;
	}

	@Override
	public void prepare(AbstractHttpSession sc) {
		timeOfMonth = System.currentTimeMillis();
	}
}
