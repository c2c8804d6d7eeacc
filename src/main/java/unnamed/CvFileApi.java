/*
 * Returns the job description file of campaignID, or FAIL when the index falls outside 1 to
 * countRecords()-1.
 */
package unnamed;

import java.io.File;

public class CvFileApi extends BaseHandler {
    public static RecruitmentPaths pathConfig;
    public static CampaignStore campaignStore;

    public int campaignID;

    @Override
    public final Object provide(AbstractHttpSession session) {
        if (campaignID <= 0 || campaignStore.countRecords() <= campaignID) {
            return FAIL;
        }

        return new File(pathConfig.getJobDescriptionFile(campaignID));
    }
}
