/*
 * Shares static leave paths and a leave database with subclasses; allowed ids come from
 * permissionMasks.
 */
package unnamed;

public abstract class AbstractLeaveApi extends TokenAuthenticator
{
    public static LeavePaths leavePaths;
    public static LeaveDatabase leaveDb;
    @Override
    public final long[] getAllowedIds()
    {
        return permissionMasks.allowedIds;
    }
    
}
