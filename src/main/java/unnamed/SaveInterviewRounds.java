/*
 * Saves a campaign's interview round list as a JSON file and keeps the campaign's stored round
 * count in step with it. An unknown campaign returns NOT_FOUND, and a null list or one longer than
 * nine returns FAIL. An empty list removes the file, and any other list overwrites it. Nine
 * matches the round indexes 0 to 8 that SetInterviewSchedule and SetRoundResult accept.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/**
 * Stores a campaign's interview rounds as JSON and records the round count through setInterviewRounds.
 */
public class SaveInterviewRounds extends SecondaryKeyTable {

    public int campaignID;
    public InterviewRound[] interviewRounds;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession httpSession) {
        if (campaignID <= 0 || campaignStore.countRecords() <= campaignID) {
            return NOT_FOUND;
        }
        if (interviewRounds == null || interviewRounds.length > 9) {
            return FAIL;
        }

        if (campaignID <= 0 || campaignStore.countRecords() <= campaignID) {
            return FAIL;
        }
        // After the checks above, the list is non-null and at most nine long, so this branch runs
        // only for an empty list. The count is reset to 0 only when there was a file to delete.
        if (interviewRounds == null || interviewRounds.length == 0 || interviewRounds.length > 9) {
            File file = new File(pathConfig.getRoundsFile(campaignID));
            if (file.exists()) {
                file.delete();
                campaignStore.setInterviewRounds(campaignID, 0);
            }
            return SUCCESS;
        }

        try {
            byte[] bytes = new Gson().toJson(interviewRounds).getBytes();
            // CREATE with TRUNCATE_EXISTING replaces an older, longer JSON file instead of leaving
            // its tail behind.
            Files.write(Paths.get(pathConfig.getRoundsFile(campaignID)), bytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
            // The count is written only after the file write succeeds; a failed write
            // returns FAIL.
            campaignStore.setInterviewRounds(campaignID, interviewRounds.length);
        } catch (IOException e) {
            e.printStackTrace();
            return FAIL;
        }

        return SUCCESS;
    }

    @Override
    public final void prepare(AbstractHttpSession httpSession) {
        // Sample data of six rounds, each with interviewers 1, 4 and 10; only the first two rounds
        // get names.
        interviewRounds = new InterviewRound[6];
        interviewRounds[0] = new InterviewRound();
        interviewRounds[0].roundName = "Vòng 1";
        interviewRounds[0].listInterviewers = new int[]{1, 4, 10};
        interviewRounds[1] = new InterviewRound();
        interviewRounds[1].roundName = "Kiểm tra văn hóa";
        interviewRounds[1].listInterviewers = new int[]{1, 4, 10};
        interviewRounds[2] = new InterviewRound();
        interviewRounds[2].listInterviewers = new int[]{1, 4, 10};
        interviewRounds[3] = new InterviewRound();
        interviewRounds[3].listInterviewers = new int[]{1, 4, 10};
        interviewRounds[4] = new InterviewRound();
        interviewRounds[4].listInterviewers = new int[]{1, 4, 10};
        interviewRounds[5] = new InterviewRound();
        interviewRounds[5].listInterviewers = new int[]{1, 4, 10};

    }

}
