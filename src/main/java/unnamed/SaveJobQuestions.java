/*
 * Saves a campaign's job question list as a JSON file. On each successful change it appends the
 * campaign id to the campaign version store, the same store GetVersionDetail pages through and
 * whose count GetCampaignStatus reports as "version". An unknown campaign returns NOT_FOUND and a
 * null list returns FAIL.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class SaveJobQuestions extends SecondaryKeyTable {

    public int campaignID;
    public JobQuestion[] listJobQuestion;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession httpSession) {
        if (campaignID <= 0 || campaignStore.countRecords() <= campaignID) {
            return NOT_FOUND;
        }
        if (listJobQuestion == null) {
            return FAIL;
        }
        // Since null was rejected just above, this branch runs only for an empty list. The file is
        // deleted whether or not it existed, the delete result is ignored, and the version entry
        // is still appended.
        if (listJobQuestion == null || listJobQuestion.length == 0) {
            new File(pathConfig.getJobQuestionFile(campaignID)).delete();
            campaignStore.versionStore.append(campaignID);
            return SUCCESS;
        }

        try {
            byte[] bytes = new Gson().toJson(listJobQuestion).getBytes();
            // TRUNCATE_EXISTING drops any tail left by an older, longer file. The version entry is
            // appended only when the write succeeds, so a failed write leaves the version store
            // unchanged and returns FAIL.
            Files.write(Paths.get(pathConfig.getJobQuestionFile(campaignID)), bytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
            campaignStore.versionStore.append(campaignID);
        } catch (IOException e) {
            e.printStackTrace();
            return FAIL;
        }

        return SUCCESS;
    }

    @Override
    public final void prepare(AbstractHttpSession httpSession) {
        campaignID = 1;

        // Sample data for campaign 1: seven questions, six of type 3 and one of type 85, and only
        // the type 85 question carries a listValue of three choices.
        listJobQuestion = new JobQuestion[7];

        listJobQuestion[0] = new JobQuestion();
        listJobQuestion[0].name = "Kinh nghiệm ở bậc đại học";
        listJobQuestion[0].description = "Tốt nghiệp trường nào, nghành nào, trình bày những project, đề tài đã được học có liên quan đến vị trí tuyển dụng";
        listJobQuestion[0].type = 3;

        listJobQuestion[1] = new JobQuestion();
        listJobQuestion[1].name = "Lịch sử làm việc ở công ty gần nhất";
        listJobQuestion[1].description = "Tên công ty, vị trí, mức lương, lý do nghỉ";
        listJobQuestion[1].type = 3;

        listJobQuestion[2] = new JobQuestion();
        listJobQuestion[2].name = "Trình bày các tính năng đã làm với ReactJS";
        listJobQuestion[2].description = "Những dự án cá nhân tự làm chứ không phải của cả team";
        listJobQuestion[2].type = 3;

        listJobQuestion[3] = new JobQuestion();
        listJobQuestion[3].name = "Kinh nghiệm setup MPA (Multi-Page Application) cho ReactJS";
        listJobQuestion[3].description = "Mô tả ưu nhược điểm của MPA-SPA";
        listJobQuestion[3].type = 3;

        listJobQuestion[4] = new JobQuestion();
        listJobQuestion[4].name = "Kinh nghiệm với indexeddb";
        listJobQuestion[4].type = 85;
        listJobQuestion[4].listValue = new String[3];
        listJobQuestion[4].listValue[0] = "Có biết về indexeddb";
        listJobQuestion[4].listValue[1] = "Đã từng làm demo với indexeddb";
        listJobQuestion[4].listValue[2] = "Nắm vững indexeddb và đã sử dụng trong project";

        listJobQuestion[5] = new JobQuestion();
        listJobQuestion[5].name = "Mô tả những project đã sử dụng Lazy Loading";
        listJobQuestion[5].type = 3;

        listJobQuestion[6] = new JobQuestion();
        listJobQuestion[6].name = "Tối ưu hóa SEO với ReactJS";
        listJobQuestion[6].description = "Liệt kê các trang web đã từng tối ưu";
        listJobQuestion[6].type = 3;
    }

}
