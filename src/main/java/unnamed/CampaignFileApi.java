/*
 * Returns the hire-platform attachment file for campaignID and hirePlatformID to an authorized
 * caller; prepare sets campaignID to 1.
 */
package unnamed;

import java.io.File;

public class CampaignFileApi extends SecondaryKeyTable {
    public int campaignID;
    public int hirePlatformID;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        return new File(pathConfig.getHireAttachmentFile(campaignID, hirePlatformID));
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        campaignID = 1;
    }
}
