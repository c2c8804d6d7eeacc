/*
 * Saves or clears the scorecard criteria of one campaign as a JSON file at
 * pathConfig.getScorecardFile(campaignID), and appends the campaign ID to
 * campaignStore.versionStore after each change. An ID outside 1 to countRecords() - 1 gives
 * NOT_FOUND. A null or empty array deletes the file; a non-empty one is serialized with Gson and
 * written over it. prepare fills campaign 1 with seven sample criteria.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class ScorecardSaveAction extends SecondaryKeyTable {
	public int campaignID;
	public JobQuestion[] listScorecardCriteria;

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (campaignID <= 0 || campaignStore.countRecords() <= campaignID)
			return NOT_FOUND;
		if (listScorecardCriteria == null || listScorecardCriteria.length == 0) {
			// In the delete branch the version is appended before the file is removed, whether or
			// not a file existed.
			campaignStore.versionStore.append(campaignID);
			new File(pathConfig.getScorecardFile(campaignID)).delete();
			return BaseHandler.SUCCESS;
		} else
			try {
				// CREATE with TRUNCATE_EXISTING replaces any earlier scorecard entirely instead of
				// appending to it.
				Files.write(Paths.get(pathConfig.getScorecardFile(campaignID)),
						new Gson().toJson(listScorecardCriteria).getBytes(),
						StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
				// Appended only after the write returns, so a failed write records no version.
				campaignStore.versionStore.append(campaignID);
			} catch (IOException e) {
				e.printStackTrace();
				// The caller gets an exception here rather than an ApiResult.
				throw new UncheckedIOException(e);
			}
		return BaseHandler.SUCCESS;
	}

	@Override
	public final void prepare(AbstractHttpSession session) {
		campaignID = 1;
		listScorecardCriteria = new JobQuestion[7];

		listScorecardCriteria[0] = new JobQuestion();
		listScorecardCriteria[0].name = "Kinh nghiệm ở bậc đại học";
		listScorecardCriteria[0].description = "Tốt nghiệp trường nào, nghành nào, trình bày những project, đề tài đã được học có liên quan đến vị trí tuyển dụng";
		listScorecardCriteria[0].type = 3;

		listScorecardCriteria[1] = new JobQuestion();
		listScorecardCriteria[1].name = "Lịch sử làm việc ở công ty gần nhất";
		listScorecardCriteria[1].description = "Tên công ty, vị trí, mức lương, lý do nghỉ";
		listScorecardCriteria[1].type = 3;

		listScorecardCriteria[2] = new JobQuestion();
		listScorecardCriteria[2].name = "Trình bày các tính năng đã làm với ReactJS";
		listScorecardCriteria[2].description = "Những dự án cá nhân tự làm chứ không phải của cả team";
		listScorecardCriteria[2].type = 3;

		listScorecardCriteria[3] = new JobQuestion();
		listScorecardCriteria[3].name = "Kinh nghiệm setup MPA (Multi-Page Application) cho ReactJS";
		listScorecardCriteria[3].description = "Mô tả ưu nhược điểm của MPA-SPA";
		listScorecardCriteria[3].type = 3;

		listScorecardCriteria[4] = new JobQuestion();
		listScorecardCriteria[4].name = "Kinh nghiệm với indexeddb";
		// The only sample with listValue, holding three options; every other sample uses type 3
		// and no list.
		listScorecardCriteria[4].type = 85;
		listScorecardCriteria[4].listValue = new String[3];
		listScorecardCriteria[4].listValue[0] = "Có biết về indexeddb";
		listScorecardCriteria[4].listValue[1] = "Đã từng làm demo với indexeddb";
		listScorecardCriteria[4].listValue[2] = "Nắm vững indexeddb và đã sử dụng trong project";

		listScorecardCriteria[5] = new JobQuestion();
		// With a plain new Gson(), fields left null, such as description here, are omitted from
		// the JSON.
		listScorecardCriteria[5].name = "Mô tả những project đã sử dụng Lazy Loading";
		listScorecardCriteria[5].type = 3;

		listScorecardCriteria[6] = new JobQuestion();
		listScorecardCriteria[6].name = "Tối ưu hóa SEO với ReactJS";
		listScorecardCriteria[6].description = "Liệt kê các trang web đã từng tối ưu";
		listScorecardCriteria[6].type = 3;
	}

}
