/*
 * Stores a candidate's answers to a campaign's job questions as a JSON file keyed by campaign and
 * CV. provide decodes tokenUpdate into a campaign and CV index and checks the campaign index
 * against the campaign store. When no answers arrive it deletes the answer file; otherwise it
 * rewrites the file with the Gson form of answerJobQuestions. prepare fills answerJobQuestions
 * with seven fixed questions.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class AnswerJobQuestionsApi extends BaseHandler {
    /**
     * Pair token made by idPairCodec.encodePair(campaignID, cvID), the same form ApplyCampaignApi
     * returns after saving a CV.
     */
    public String tokenUpdate;
    /**
     * Answers to serialize; null or an empty array means the stored answer file is removed.
     */
    public JobQuestion[] answerJobQuestions;

    @Override
    public final Object provide(AbstractHttpSession session) {
        if (isBlank(tokenUpdate)) return INVALID;
        // decodePair yields {campaignID, cvID}; a null result is reported as TOKEN_TIMEOUT rather
        // than INVALID.
        int[] ids = idPairCodec.decodePair(tokenUpdate);
        if (ids == null) {
            return TOKEN_TIMEOUT;
        }

        int campaignID = ids[0];
        int cvID = ids[1];

        // Valid campaign indexes run from 1 to countRecords()-1: with 10 records, 1 to 9 pass,
        // while 0 and 10 return INVALID.
        if (campaignID <= 0 || RecruitmentBase.campaignStore.countRecords() <= campaignID) return INVALID;

        String fn = RecruitmentBase.pathConfig.getAnswerFile(campaignID, cvID);
        if (answerJobQuestions == null || answerJobQuestions.length == 0) {
            // The delete result is ignored, so clearing answers that were never saved still
            // returns SUCCESS.
            new File(fn).delete();
        } else {
            try {
                Gson gson = new Gson();
                // CREATE plus TRUNCATE_EXISTING replaces an older, longer answer file rather than
                // leaving its tail after the new JSON.
                Files.write(Paths.get(fn), gson.toJson(answerJobQuestions).getBytes(), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
            } catch (IOException e) {
                // A write failure is logged to ErrorTracker and reported as INVALID.
                ErrorTracker.recordThrowable("ApiRecruiment_Page32_AnswerJobQuestion", "onHttp", e);
                return INVALID;
            }
        }
        return SUCCESS;
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        answerJobQuestions = new JobQuestion[7];
        answerJobQuestions[0] = new JobQuestion();
        answerJobQuestions[0].name = "Kinh nghiệm ở bậc đại học";
        answerJobQuestions[0].description = "Tốt nghiệp trường nào, nghành nào, trình bày những project, đề tài đã được học có liên quan đến vị trí tuyển dụng";
        // Type 3 questions carry a name and description with no fixed choices.
        answerJobQuestions[0].type = 3;

        answerJobQuestions[1] = new JobQuestion();
        answerJobQuestions[1].name = "Lịch sử làm việc ở công ty gần nhất";
        answerJobQuestions[1].description = "Tên công ty, vị trí, mức lương, lý do nghỉ";
        answerJobQuestions[1].type = 3;

        answerJobQuestions[2] = new JobQuestion();
        answerJobQuestions[2].name = "Trình bày các tính năng đã làm với ReactJS";
        answerJobQuestions[2].description = "Những dự án cá nhân tự làm chứ không phải của cả team";
        answerJobQuestions[2].type = 3;

        answerJobQuestions[3] = new JobQuestion();
        answerJobQuestions[3].name = "Kinh nghiệm setup MPA (Multi-Page Application) cho ReactJS";
        answerJobQuestions[3].description = "Mô tả ưu nhược điểm của MPA-SPA";
        answerJobQuestions[3].type = 3;

        answerJobQuestions[4] = new JobQuestion();
        answerJobQuestions[4].name = "Kinh nghiệm với indexeddb";
        // Type 85 is the only question here with listValue; its three strings are the choices
        // offered.
        answerJobQuestions[4].type = 85;
        answerJobQuestions[4].listValue = new String[3];
        answerJobQuestions[4].listValue[0] = "Có biết về indexeddb";
        answerJobQuestions[4].listValue[1] = "Đã từng làm demo với indexeddb";
        answerJobQuestions[4].listValue[2] = "Nắm vững indexeddb và đã sử dụng trong project";

        answerJobQuestions[5] = new JobQuestion();
        answerJobQuestions[5].name = "Mô tả những project đã sử dụng Lazy Loading";
        // No description is set, so it stays null, and Gson leaves null fields out of the JSON by
        // default.
        answerJobQuestions[5].type = 3;

        answerJobQuestions[6] = new JobQuestion();
        answerJobQuestions[6].name = "Tối ưu hóa SEO với ReactJS";
        answerJobQuestions[6].description = "Liệt kê các trang web đã từng tối ưu";
        answerJobQuestions[6].type = 3;
    }
}
