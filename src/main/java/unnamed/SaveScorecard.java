/*
 * Stores or clears one candidate's scorecard answers. A non-null listAnswer is written as JSON to
 * the scorecard path and the candidate's scorecard status is set true. A null listAnswer deletes
 * the file and sets the status false.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class SaveScorecard extends PrimaryKeyTable {

    public int campaignID;
    public int cvID;
    public String[][] listAnswer;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession httpSession) {
        if (campaignID <= 0 || campaignStore.countRecords() <= campaignID || cvID < 0 || cvID > 100_000) {
            return FAIL;
        }
        if (listAnswer == null) {
            File file = new File(pathConfig.getScorecardPath(campaignID, cvID));
            file.delete();
            candidateStore.setScorecardStatus(campaignID, cvID, false);
        } else {
            try {
                Files.write(Paths.get(pathConfig.getScorecardPath(campaignID, cvID)), new Gson().toJson(listAnswer).getBytes(), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                // The status turns true only after the write succeeds; an IOException is recorded
                // with ErrorTracker and returns FAIL. An empty non-null array is still written, as
                // [].
                candidateStore.setScorecardStatus(campaignID, cvID, true);
            } catch (IOException e) {
                ErrorTracker.recordThrowable("ApiRecruimentInterview70_Scorecard_Set", "Process", e);
                return FAIL;
            }
        }

        return SUCCESS;
    }


    @Override
    public final void prepare(AbstractHttpSession httpSession) {
        campaignID = 1;
        cvID = 1;

        // Sample answers as a jagged array of three rows, which Gson writes as nested JSON arrays.
        listAnswer = new String[3][];
        listAnswer[0] = new String[]{"1"};
        listAnswer[1] = new String[]{"true", "false", "true"};
        listAnswer[2] = new String[]{"1000", "2000"};
    }

}
