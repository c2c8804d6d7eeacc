/*
 * Writes a round's outcome into the tail of that round's block inside a candidate's 469-byte
 * record: the comment hash, a status byte and a float score. It runs through the handleEmployee
 * entry point and reaches the stores through RecruitmentBase.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public class SetRoundResult extends AbstractEmployeeTokenHandler {

    public int campaignID;
    public int cvID;
    public int round;
    public String comment;
    public byte status;
    public float score;

    @Override
    public final Object handleEmployee(EmployeeRecord2 user, AbstractHttpSession httpSession) {
        // Round must be 0 to 8, one index for each 34-byte block.
        if (campaignID <= 0 || round < 0 || round > 8 || RecruitmentBase.campaignStore.countRecords() <= campaignID || cvID < 0 || cvID > 100_000) {
            return FAIL;
        }

        long commentHash = RecruitmentBase.stringTable.hash(comment);
        RandomAccessFile raf = null;
        Object result;
        try {
            raf = new RandomAccessFile(RecruitmentBase.pathConfig.getBaseCvFile(campaignID), "rw");
            // records are 469 bytes; the round result sits 21 bytes into the round's 34-byte block
            if (cvID >= raf.length() / 469L) {
                result = NOT_FOUND;
            } else {
                // The 8 + 1 + 4 = 13 bytes start at block offset 21 and end exactly at 34. For
                // cvID 0 and round 1 this seeks to 26 + 34 + 21 = 81. The comment hash shares its
                // slot with the one SetInterviewSchedule writes.
                raf.seek(cvID * 469 + 26 + round * 34 + 21);
                raf.writeLong(commentHash);
                raf.writeByte(status);
                raf.writeFloat(score);
                result = SUCCESS;
            }
        } catch (Exception e) {
            ErrorTracker.recordThrowable("ApiRecruimentInterview69_SetRoundResult", "Process", e);
            result = new ApiResult(-1, "exception", SysUtil.getStackTraceString(e));
        }

        if (raf != null) {
            try {
                raf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    @Override
    public final void prepare(AbstractHttpSession httpSession) {
        campaignID = 1;
        cvID = 0;
        round = 1;
        status = 3;
        score = 1.23f;
        comment = "sadlhasdjkhasjdk";
    }

}
