/*
 * Marks one CV record as deleted by writing -1 to its state byte, leaving the record's other bytes
 * and its slot in the file in place.
 */
package unnamed;

import java.io.File;
import java.io.RandomAccessFile;

public class CvDeleteApi extends BaseHandler {
    public String tokenUpdate;

    @Override
    public final Object provide(AbstractHttpSession session) {
        // A blank token returns NULL_VALUE here, where the other token handlers return INVALID.
        if (tokenUpdate == null || tokenUpdate.equals("")) return NULL_VALUE;

        int[] ids = idPairCodec.decodePair(tokenUpdate);
        if (ids == null) {
            return TOKEN_TIMEOUT;
        }

        int campaignID = ids[0];
        if (campaignID <= 0 || RecruitmentBase.campaignStore.countRecords() <= campaignID) return INVALID;

        File in = new File(RecruitmentBase.pathConfig.getBaseCvFile(campaignID));
        long len = in.length();

        // each CV record takes 469 bytes
        int id = ids[1];
        // A negative index is reported as TOKEN_TIMEOUT; an index at or past length/469 (for
        // example 2 for a 938-byte file) returns FAIL.
        if (id < 0) return TOKEN_TIMEOUT;
        if (id >= len / 469L) return FAIL;

        RecruitmentScoreStore candidateStore = RecruitmentBase.candidateStore;
        synchronized (candidateStore.lock) {
            try (RandomAccessFile file = new RandomAccessFile(candidateStore.paths.getBaseCvFile(campaignID), "rw")) {
                // mark the record's state as deleted
                file.seek(id * 469 + 342);
                file.writeByte(-1);
            } catch (Exception e) {
                // An I/O failure is only printed, and SUCCESS is still returned.
                e.printStackTrace();
            }
        }
        return SUCCESS;
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        // Token for campaign 1, record 0.
        tokenUpdate = idPairCodec.encodePair(1, 0);
    }
}
