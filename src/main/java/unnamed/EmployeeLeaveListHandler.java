/*
 * Leave-list handler built on LeaveApiBase that holds a year timestamp and a list of leave ids as
 * request fields.
 */
package unnamed;

public final class EmployeeLeaveListHandler extends LeaveApiBase
{
    public long timeOfYear;
    public int[] listLeaveID;

    @Override
    public final Object handleEmployee(EmployeeRecord2 employee, AbstractHttpSession request) {
        throw null;
    }

    @Override
    public final void prepare(AbstractHttpSession request) 
    {
        throw null;
    }
}
