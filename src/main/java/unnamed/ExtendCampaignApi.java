/*
 * Saves an edited campaign after a range check on its ID. The active campaign list is reloaded
 * only when the campaign's status is not -1 and its posting expiry is still ahead.
 */
package unnamed;

public class ExtendCampaignApi extends SecondaryKeyTable {
    public Campaign campaign;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        if (campaign.campaignID <= 0 || campaignStore.countRecords() <= campaign.campaignID) return FAIL;

        campaignStore.writeCampaign(campaign);
        if (campaignStore.getCampaignStatus(campaign.campaignID) != -1) {
            if (campaignStore.getPostingExpiryDate(campaign.campaignID) > System.currentTimeMillis()) {
                campaignStore.reloadActiveCampaigns();
            }
        }
        return SUCCESS;
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        campaign = campaignStore.loadCampaign(1);
        // prepare loads campaign 1 and sets its onboard date 30 days from now.
        if (campaign != null) campaign.onBoardAt = System.currentTimeMillis() + 30 * 24 * 60 * 60 * 1000L;
    }
}
