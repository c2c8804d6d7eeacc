/*
 * Stores a campaign's posting expiry date, then reloads the active campaign set so the reload sees
 * the new date. Ids outside 1 to count minus 1 return NOT_FOUND.
 */
package unnamed;

public class SetPostingExpiry extends SecondaryKeyTable {

    public int campaignID;
    public long postingExpiryDate;
    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession httpSession) {
        if (campaignID <= 0 || campaignStore.countRecords() <= campaignID) {
            return NOT_FOUND;
        }

        campaignStore.setPostingExpiryDate(campaignID, postingExpiryDate);
        campaignStore.reloadActiveCampaigns();
        return SUCCESS;
    }
}
