/*
 * Loads the campaigns named in listCampaignID and returns them with the current record count as
 * the result message; a missing or empty id list returns FAIL.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class GetCampaignsByIds extends PrimaryKeyTable {

    public int[] listCampaignID;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession httpSession) {
        if (listCampaignID == null || listCampaignID.length == 0) {
            return FAIL;
        }

        CampaignStore campaignStore = RecruitmentBase.campaignStore;
        int count = (int) campaignStore.countRecords();
        ArrayList<Campaign> list = new ArrayList();
        // Duplicates are dropped in first-seen order and ids outside 1 to count minus 1 are
        // skipped, so [3, 3, 0, 7] with count 5 loads only campaign 3.
        Arrays.stream(listCampaignID).distinct().filter(v -> v > 0 && v < count).forEach(v -> list.add(campaignStore.loadCampaign(v)));

        return new ApiResult(1, "" + campaignStore.countRecords(), list);
    }

    @Override
    public final void prepare(AbstractHttpSession httpSession) {
        listCampaignID = new int[]{1, 2, 3};
    }

}
