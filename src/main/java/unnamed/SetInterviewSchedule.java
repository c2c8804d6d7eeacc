/*
 * Writes one interview round's schedule in place into a candidate's fixed 469-byte record in the
 * campaign CV file. Room and comment are stored as stringTable hashes. A CV index beyond the
 * file's records returns NOT_FOUND, and an exception returns an ApiResult carrying the stack
 * trace.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.ThreadLocalRandom;

public class SetInterviewSchedule extends PrimaryKeyTable {

    public int campaignID;
    public int cvID;
    public int round;
    public int employeeID;
    public long interviewTime;
    public String room;
    public boolean isOnline;
    public String comment;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession httpSession) {
        if (round < 0 || round > 8 || campaignID <= 0 || campaignStore.countRecords() <= campaignID || cvID < 0 || cvID > 100_000) {
            return FAIL;
        }

        long roomHash = stringTable.hash(room);
        long commentHash = RecruitmentBase.stringTable.hash(comment);

        RandomAccessFile raf = null;
        Object result;
        try {
            raf = new RandomAccessFile(pathConfig.getBaseCvFile(campaignID), "rw");
            // records are 469 bytes; interview rounds start at byte 26, 34 bytes each
            if (cvID >= raf.length() / 469L) {
                result = NOT_FOUND;
            } else {
                // For cvID 2 and round 3 this seeks to 938 + 26 + 102 = 1066. The 29 bytes written
                // (1 + 4 + 8 + 8 + 8) fit inside the 34-byte block, and the comment hash lands at
                // block offset 21, the same 8 bytes SetRoundResult writes its comment hash to.
                raf.seek(cvID * 469 + 26 + round * 34);
                raf.writeBoolean(isOnline);
                raf.writeInt(employeeID);
                raf.writeLong(interviewTime);
                raf.writeLong(roomHash);
                raf.writeLong(commentHash);
                result = SUCCESS;
            }
        } catch (Exception e) {
            ErrorTracker.recordThrowable("ApiRecruimentInterview68_SetSchedule", "Process", e);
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
        round = 2;
        employeeID = 1 + ThreadLocalRandom.current().nextInt(10);
        // Seven days at 86,400,000 ms each gives 604,800,000, which still fits in int before the
        // long addition.
        interviewTime = System.currentTimeMillis() + 86400000 * 7;
        room = "Phòng A4";
    }

}
