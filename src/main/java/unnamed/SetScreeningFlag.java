/*
 * Sets a candidate's screening flag, the first byte of its 469-byte record in the campaign CV
 * file. It returns SUCCESS, NOT_FOUND for a cvID past the last record, or an ApiResult carrying
 * the exception.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public class SetScreeningFlag extends PrimaryKeyTable {

    public int campaignID;
    public int cvID;
    public int flag;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession httpSession) {
        if (campaignID <= 0 || campaignStore.countRecords() <= campaignID || cvID < 0 || cvID > 100_000) {
            return FAIL;
        }
        RandomAccessFile raf = null;
        Object result;
        try {
            raf = new RandomAccessFile(pathConfig.getBaseCvFile(campaignID), "rw");
            // records are 469 bytes; the screening flag is the first byte
            if (cvID >= raf.length() / 469L) {
                result = NOT_FOUND;
            } else {
                // Only the low 8 bits of the int flag are kept; for cvID 4 one byte is written at
                // 1,876.
                raf.seek(cvID * 469);
                raf.writeByte(flag);
                result = SUCCESS;
            }
        } catch (Exception e) {
            ErrorTracker.recordThrowable("ApiRecruimentInterview66_SetScreening", "Process", e);
            result = new ApiResult(-1, "exception", SysUtil.getStackTraceString(e));
        }

        // The file is closed whether or not the write succeeded, and a close failure does not
        // change the result.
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
        flag = 3;
    }

}
