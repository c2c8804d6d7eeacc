/*
 * Saves or removes a campaign hire platform's attachment file and keeps the platform's attachment
 * flag in step with it. Allowed IDs come from permissionMasks.saveCvFileIds, and the storing
 * itself happens in accessDenied.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class SaveCvFileApi extends TokenAccessPolicy {
    public int campaignID;
    public int hirePlatformID;

    @Override
    public final long[] getAllowedIds() {
        return permissionMasks.saveCvFileIds;
    }

    @Override
    public final ApiResult accessDenied() {
        String fn = RecruitmentBase.pathConfig.getHireAttachmentFile(campaignID, hirePlatformID);
        // A null or empty upload deletes the file and sets the flag to false.
        if (cachedBytes == null || cachedBytes.length == 0) {
            new File(fn).delete();
            HirePlatformStore.getInstance().setHasAttachment(campaignID, hirePlatformID, false);
        } else {
            try {
                Files.write(Paths.get(fn), cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                HirePlatformStore.getInstance().setHasAttachment(campaignID, hirePlatformID, true);
            } catch (IOException e) {
                e.printStackTrace();
                // The IOException is printed and rethrown unchecked, so the flag is not updated in
                // that case.
                throw new UncheckedIOException(e);
            }
        }
        return SUCCESS;
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        campaignID = 1;
    }
}
