/*
 * Resolves a candidate's campaign file path through pathConfig.getCandidateFile and returns it as
 * a File after the campaign and CV id range checks; prepare fills sample ids 1 and 1.
 */
package unnamed;

import java.io.File;

public class GetCampaignFile extends PrimaryKeyTable {

    public int campaignID;
    public int cvID;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession httpSession) {
        if (campaignID <= 0 || campaignStore.countRecords() <= campaignID || cvID < 0 || cvID > 100_000) {
            return FAIL;
        }
        return new File(pathConfig.getCandidateFile(campaignID, cvID));
    }

    @Override
    public final void prepare(AbstractHttpSession httpSession) {
        campaignID = 1;
        cvID = 1;
    }

}
