/*
 * Reports three campaign store counters in one ApiResult map: recordCount as "start",
 * countRecords() minus 1 as "end", and the version store's count as "version".
 */
package unnamed;

import java.util.HashMap;

public class GetCampaignStatus extends PrimaryKeyTable {

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession httpSession) {
        HashMap map = new HashMap();
        map.put("start", (long) campaignStore.recordCount);
        map.put("end", campaignStore.countRecords() - 1);
        map.put("version",campaignStore.versionStore.count);
        ApiResult response = new ApiResult(1);
        response.data = map;
        return response;
    }

}
