/*
 * Saves a candidate's final result status and note hash into the candidate's 469-byte record in
 * the campaign CV file. It returns NOT_FOUND for a cvID past the last record, and an ApiResult
 * with the stack trace on an exception.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.ThreadLocalRandom;

public class SetResultStatus extends PrimaryKeyTable {

    public int campaignID;
    public int cvID;
    public byte resultStatus;
    public String resultNote;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession httpSession) {
        if (campaignID <= 0 || campaignStore.countRecords() <= campaignID || cvID < 0 || cvID > 100_000) {
            return FAIL;
        }

        long noteHash = stringTable.hash(resultNote);

        Object result;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(pathConfig.getBaseCvFile(campaignID), "rw");
            // records are 469 bytes; the result status and note hash start at byte 332
            if (cvID >= raf.length() / 469L) {
                result = NOT_FOUND;
            } else {
                // Offset 332 is 26 + 9 × 34, the end of the nine round blocks, and the byte plus
                // the long fill bytes 332 to 340. For cvID 1 this seeks to 801.
                raf.seek(cvID * 469 + 332);
                raf.writeByte(resultStatus);
                raf.writeLong(noteHash);
                result = SUCCESS;
            }
        } catch (Exception e) {
            ErrorTracker.recordThrowable("ApiRecruimentInterview79_SetResultStatus", "Process", e);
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
        cvID = 1;
        // The sample status is picked at random as 1 or -1.
        resultStatus = (byte) (ThreadLocalRandom.current().nextBoolean() ? 1 : -1);
    }

}
