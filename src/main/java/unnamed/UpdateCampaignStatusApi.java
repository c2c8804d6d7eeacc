/*
 * Sets a campaign's status flag after a range check, then reloads the active campaign list so the
 * new status takes effect there.
 */
package unnamed;

public class UpdateCampaignStatusApi extends SecondaryKeyTable {
    public int campaignID;
    public byte status;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        if (campaignID <= 0 || campaignStore.countRecords() <= campaignID) return FAIL;

        campaignStore.setCampaignFlag(campaignID, status);
        campaignStore.reloadActiveCampaigns();
        return SUCCESS;
    }
}
