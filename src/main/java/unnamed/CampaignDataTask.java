/*
 * Returns the hire platforms that hirePlatformStore loads for campaignID, wrapped in an ApiResult
 * with code 1; prepare presets campaignID to 1.
 */
package unnamed;

// Lấy danh sách hire platform của một chiến dịch
public class CampaignDataTask extends SecondaryKeyTable {
    public int campaignID;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        ApiResult result = new ApiResult(1);
        result.data = hirePlatformStore.loadHirePlatforms(campaignID);
        return result;
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        campaignID = 1;
    }
}
