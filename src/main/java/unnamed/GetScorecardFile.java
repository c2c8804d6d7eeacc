/*
 * Returns the scorecard path from pathConfig.getScorecardPath as a File for one campaign and CV,
 * after range checks; SaveScorecard writes and deletes that same path.
 */
package unnamed;

import java.io.File;

public class GetScorecardFile extends PrimaryKeyTable {

    public int campaignID;
    public int cvID;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession httpSession) {
        if (campaignID <= 0 || campaignStore.countRecords() <= campaignID || cvID < 0 || cvID > 100_000) {
            return FAIL;
        }
        return new File(pathConfig.getScorecardPath(campaignID, cvID));
    }
    
}
