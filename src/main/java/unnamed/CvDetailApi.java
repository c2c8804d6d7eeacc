/*
 * Builds the data for a campaign's CV detail view as a map. With a token, it reads one CV record,
 * its job question answers, its reference code and the profiles of its distinct interviewers.
 * Every call also adds the campaign's platform name keys and, when the job question file exists,
 * its question forms. Read or parse failures are printed, and the map is returned with whatever
 * entries were already added.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CvDetailApi extends BaseHandler {
    public static RecruitmentPaths pathConfig;
    public static CampaignStore campaignStore;

    public int campaignID;
    public String tokenUpdate;

    @Override
    public final Object provide(AbstractHttpSession session) {
        HashMap<String, Object> data = new HashMap<>();
        if (!isBlank(tokenUpdate)) {
            int[] ids = idPairCodec.decodePair(tokenUpdate);
            if (ids == null) {
                return TOKEN_TIMEOUT;
            }
            // campaignID must match the token's campaign, so a token for one campaign cannot read
            // another campaign's record.
            if (campaignID != ids[0] || campaignID <= 0 || campaignStore.countRecords() <= campaignID) return INVALID;

            File in = new File(pathConfig.getBaseCvFile(campaignID));
            long len = in.length();

            // each CV record takes 469 bytes
            int id = ids[1];
            if (id < 0) return FAIL;
            // Same 469-byte record bound as ApplyCampaignApi uses.
            if (id >= len / 469L) return FAIL;

            try (RandomAccessFile raf = new RandomAccessFile(pathConfig.getBaseCvFile(campaignID), "rw")) {
                CandidateCV cv = new CandidateCV();
                cv.cvID = id;
                cv.readRecord(raf);
                // Answers are loaded after the record, so cvInfo carries both.
                cv.loadAnswerJobQuestions(campaignID);

                data.put("cvInfo", cv);
                if (cv.referenceEmployeeID != 0) {
                    // Turns the stored employee ID back into the reference code string; 0 means
                    // there is no referrer.
                    data.put("referenceCode", cipherTable.decodeInt(cv.referenceEmployeeID));
                }

                List<EmployeeRecord> listInterviewer = new ArrayList<>();
                Set<Integer> setInterviewer = new HashSet<>();

                for (InterviewScore s : cv.listScore) {
                    // The set skips repeated interviewers and ID 0, so three scores from one
                    // interviewer yield one profile.
                    if (s.interviewerID != 0 && setInterviewer.add(s.interviewerID)) {
                        EmployeeRecord e = new EmployeeRecord();
                        employeeDatabase.loadProfile(s.interviewerID, e);
                        // A profile whose employeeID stays 0 after loading is left out.
                        if (e.employeeID != 0) {
                            listInterviewer.add(e);
                        }
                    }
                }

                data.put("interviewer", listInterviewer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Added even without a token and even when the record read failed.
        data.put("platforms", RecruitmentBase.hirePlatformStore.collectPlatformNameKeys(campaignID));

        File inf = new File(pathConfig.getJobQuestionFile(campaignID));
        if (inf.exists()) {
            try {
                Gson gson = new Gson();
                // The question file's JSON is decoded into JobQuestion[]; when the file is
                // missing, "forms" is left out.
                data.put("forms", gson.fromJson(new String(Files.readAllBytes(Paths.get(pathConfig.getJobQuestionFile(campaignID)))), JobQuestion[].class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ApiResult result = new ApiResult(1);
        result.data = data;
        return result;
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        campaignID = 1;
    }
}
