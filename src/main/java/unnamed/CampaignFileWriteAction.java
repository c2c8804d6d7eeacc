package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class CampaignFileWriteAction extends TokenAccessPolicy {

	public int campaignID;

	public CampaignFileWriteAction() {
	}

	@Override
	public final long[] getAllowedIds() {
		return pathConfig.allowedIds;
	}

	@Override
	public final ApiResult accessDenied() {
		CampaignStore store = RecruitmentBase.campaignStore;
		if (campaignID <= 0 || store.countRecords() <= campaignID)
			return BaseHandler.notFound;
		else {
			String file = RecruitmentBase.pathConfig.getCampaignFilePath(campaignID);
			if (body == null) {
				store.setCampaignFileExists(campaignID, false);
				new File(file).delete();
			} else
				try {
					Files.write(Paths.get(file), body,
							StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
					store.setCampaignFileExists(campaignID, true);
				} catch (IOException e) {
					e.printStackTrace();
				}
			return BaseHandler.okResult;
		}
	}
}
