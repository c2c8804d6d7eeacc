/*
 * Saves an approval status for a campaign's hire platform, limited to
 * permissionMasks.cvApprovalIds, and records which employee set it.
 */
package unnamed;

public class CvApprovalApi extends TokenAuthenticator {
    public int campaignID;
    public int hirePlatformID;
    public byte approvingStatus;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        ApiResult result = new ApiResult(1);
        // Integer.MAX_VALUE is recorded when no employee is known; the store's boolean reply
        // becomes result.data.
        boolean r = RecruitmentBase.hirePlatformStore.writeStatusRecord(campaignID, hirePlatformID, employee == null ? Integer.MAX_VALUE : employee.employeeID, approvingStatus);
        result.data = r;
        return result;
    }

    @Override
    public final long[] getAllowedIds() {
        return permissionMasks.cvApprovalIds;
    }
}
