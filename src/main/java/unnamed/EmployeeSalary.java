/*
 * Plain salary settings for one employee, with a class-wide StringStore reference.
 */
package unnamed;

public class EmployeeSalary {

    public static StringStore store;

    public int employeeID;
    public String shiftWork;
    public double salaryValue;
    public byte salaryType;
    public byte jobLevel;
}
