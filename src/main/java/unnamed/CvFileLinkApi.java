/*
 * Returns the candidate attachment file named by a pair token. It returns null when the token is
 * blank or fails to decode, or when it names a campaign other than campaignID or outside the
 * store's range.
 */
package unnamed;

import java.io.File;

public class CvFileLinkApi extends BaseHandler {
    public int campaignID;
    public String tokenUpdate;

    @Override
    public final Object provide(AbstractHttpSession session) {
        if (isBlank(tokenUpdate)) return null;
        int[] ids = idPairCodec.decodePair(tokenUpdate);
        if (ids == null) return null;

        if (campaignID != ids[0] || campaignID <= 0 || RecruitmentBase.campaignStore.countRecords() <= campaignID) return null;
        // ids[1] selects which CV record's attachment file is returned.
        return new File(RecruitmentBase.pathConfig.getCandidateFile(campaignID, ids[1]));
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        campaignID = 1;
    }
}
