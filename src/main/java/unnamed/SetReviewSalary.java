/*
 * Marks a candidate's salary review by writing the reviewing employee's id and a status byte, in
 * place, into the candidate's 469-byte record in the campaign CV file.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.ThreadLocalRandom;

public class SetReviewSalary extends SecondaryKeyTable {

    public int campaignID;
    public int cvID;
    public int status;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession httpSession) {
        if (campaignID <= 0 || campaignStore.countRecords() <= campaignID || cvID < 0 || cvID > 100_000) {
            return FAIL;
        }

        Object result;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(pathConfig.getBaseCvFile(campaignID), "rw");
            // records are 469 bytes; salary reviewer and status start at byte 21
            if (cvID >= raf.length() / 469L) {
                result = NOT_FOUND;
            } else {
                // Bytes 21 to 25 hold the int id and the status, ending right where the round
                // blocks begin at 26.
                raf.seek(cvID * 469 + 21);
                // With no user, Integer.MAX_VALUE is written as the reviewer id.
                raf.writeInt(user == null ? Integer.MAX_VALUE : user.employeeID);
                // writeByte keeps only the low 8 bits of the int status, so 257 would be stored as
                // 1.
                raf.writeByte(status);
                result = SUCCESS;
            }
        } catch (Exception e) {
            ErrorTracker.recordThrowable("ApiRecruimentInterview65_ReviewSalary", "Process", e);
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
        status = (byte) (ThreadLocalRandom.current().nextBoolean() ? 1 : -1);
    }

}
