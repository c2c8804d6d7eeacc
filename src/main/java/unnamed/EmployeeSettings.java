/*
 * Plain data holder for one employee's check-in, salary, contract and shift settings.
 */
package unnamed;

public final class EmployeeSettings {
	public long employeeID;
	public byte numberDeviceCheckin;
	public byte salaryType;
	public byte contractType;
	public byte checkinAttendanceType;
	public byte checkinIpType;

	public boolean flagCheckinCoordinates;
	public boolean flagCheckinWithPicture;
	public String shiftWork;
}
