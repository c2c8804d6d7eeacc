/*
 * Validates a hire platform's campaign index against campaignStore and returns whatever
 * hirePlatformStore.resetHirePlatform gives back for it in an ApiResult with code 1. prepare
 * presets a platform for campaign 1 with one of three fixed field sets.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

public class HirePlatformCheckTask extends SecondaryKeyTable {

    public HirePlatform hirePlatform;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        // campaignID must lie in 0..countRecords()-1; a null platform also yields INVALID.
        if (hirePlatform == null || hirePlatform.campaignID < 0 || campaignStore.countRecords() <= hirePlatform.campaignID) {
            return INVALID;
        }

        ApiResult result = new ApiResult(1);
        result.data = hirePlatformStore.resetHirePlatform(hirePlatform);
        return result;
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        hirePlatform = new HirePlatform();
        hirePlatform.campaignID = 1;
        // nextInt() can be negative, so % 3 gives -2..2; -2, -1 and 0 all fall to default, making
        // that branch about three fifths of calls.
        switch (ThreadLocalRandom.current().nextInt() % 3) {
            case 1:
                hirePlatform.platformName = "Vietnamworks";
                hirePlatform.platformUrl = "https://vietnamworks.com/";
                hirePlatform.description = "Có người quen";
                hirePlatform.cost = 3_000_000;
                break;
            case 2:
                hirePlatform.platformName = "ITviec";
                hirePlatform.platformUrl = "https://itviec.com/";
                hirePlatform.description = "500K";
                hirePlatform.cost = 2_500_000;
                break;
            default:
                hirePlatform.platformName = "Careerviet";
                hirePlatform.platformUrl = "careerviet.vn";
                hirePlatform.description = "ok";
                hirePlatform.cost = 3_000_000;
                break;
        }
    }
}
