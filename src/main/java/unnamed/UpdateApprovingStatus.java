/*
 * Records a campaign's approving status together with the approver's employee id, or
 * Integer.MAX_VALUE when there is no user. Its getAllowedIds supplies permissionMasks.allowedIds.
 */
package unnamed;

public class UpdateApprovingStatus extends TokenAuthenticator {

    public int campaignID;
    public byte approvingStatus;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession httpSession) {
        if (campaignID <= 0 || RecruitmentBase.campaignStore.countRecords() <= campaignID) {
            return NOT_FOUND;
        }
        RecruitmentBase.campaignStore.setApprovingStatus(campaignID, (user == null ? Integer.MAX_VALUE : user.employeeID), approvingStatus);
        return SUCCESS;
    }

    @Override
    public final long[] getAllowedIds() {
        return permissionMasks.allowedIds;
    }

}
