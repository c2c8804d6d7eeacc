/*
 * Associates one employee ID with an array of task IDs.
 */
package unnamed;

public class EmployeeTasks {
	public int employeeID;
	public int[] listTaskID;
}
