/*
 * Reads one page of the campaign version store and returns the campaigns it lists, with the page's
 * end value as the result message.
 */
package unnamed;

import java.util.ArrayList;

public class GetVersionDetail extends PrimaryKeyTable {

    public int version;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession httpSession) {
        IntPage page = campaignStore.versionStore.read(version);
        int[] ids;
        if ((ids = page.values) != null && ids.length != 0) {
            ArrayList<Campaign> list = new ArrayList();
            Campaign campaign;
            for (int id : ids) {
                // Ids whose campaign loads as null are skipped, so the list can be shorter than
                // the page.
                if ((campaign = campaignStore.loadCampaign(id)) != null) {
                    list.add(campaign);
                }
            }
            return new ApiResult(1, "" + page.end, list);
        }
        return new ApiResult(1, "" + page.end);
    }
}
