/*
 * Writes or removes the job description file of one campaign and keeps the campaign store's
 * file-exists flag matching it. The work runs in accessDenied, which returns NOT_FOUND for an ID
 * outside 1 to countRecords() - 1 and SUCCESS otherwise.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class CampaignFileWriteAction extends TokenAccessPolicy {

	public int campaignID;

	public CampaignFileWriteAction() {
	}

	@Override
	public final long[] getAllowedIds() {
		return permissionMasks.allowedIds;
	}

	@Override
	public final ApiResult accessDenied() {
		CampaignStore store = RecruitmentBase.campaignStore;
		if (campaignID <= 0 || store.countRecords() <= campaignID)
			return BaseHandler.NOT_FOUND;
		else {
			String file = RecruitmentBase.pathConfig.getJobDescriptionFile(campaignID);
			// A null cachedBytes clears the flag and deletes the file; any other value replaces
			// the file's content.
			if (cachedBytes == null) {
				store.setCampaignFileExists(campaignID, false);
				new File(file).delete();
			} else
				try {
					// CREATE with TRUNCATE_EXISTING drops old content, and the flag is set only
					// after the write returns.
					Files.write(Paths.get(file), cachedBytes,
							StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
					store.setCampaignFileExists(campaignID, true);
				} catch (IOException e) {
					e.printStackTrace();
					throw new UncheckedIOException(e);
				}
			return BaseHandler.SUCCESS;
		}
	}
}
