/*
 * Static LeaveDatabase for subclasses, separate from AbstractLeaveApi.leaveDb, so each one must be
 * assigned.
 */
package unnamed;

public abstract class LeaveApiBase extends AbstractEmployeeTokenHandler
{
    public static LeaveDatabase leaveDb;
}
