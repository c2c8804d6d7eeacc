/*
 * Plain data holder for an employee's status, start and termination times, job level, position,
 * name, organisational placement, nationality, email and manager's ID.
 */
package unnamed;

public final class EmployeeRecord {
	public long employeeID;
	public byte status;
	public long startTime;
	public long terminationTime;
	public byte jobLevel;
	public String position; // Vi tri
	public String fullname;
	public String shiftWork;
	public String project;
	public String department;
	public String office;
	public String nationality;
	public String email;
	public int managerID;
}
