/*
 * Records which recruiter is assigned to a candidate, with a note, by overwriting twelve bytes of
 * the candidate's 469-byte record in the campaign CV file. The note is stored as its stringTable
 * hash.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.ThreadLocalRandom;

public class SetRecruiterAssignment extends SecondaryKeyTable {

    public int campaignID;
    public int cvID;
    public int recruiterID;
    public String recruiterNote;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession httpSession) {
        if (campaignID <= 0 || campaignStore.countRecords() <= campaignID || cvID < 0 || cvID > 100_000) {
            return FAIL;
        }

        long noteHash = stringTable.hash(recruiterNote);
        Object result;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(pathConfig.getBaseCvFile(campaignID), "rw");
            // records are 469 bytes; recruiter ID and note hash start at byte 9
            if (cvID >= raf.length() / 469L) {
                // Opening with "rw" creates a missing file, and its length of 0 makes every cvID
                // NOT_FOUND.
                result = NOT_FOUND;
            } else {
                // The int ID and the long hash fill bytes 9 to 20, ending just before the salary
                // review fields at 21. For cvID 3 the write starts at 1,407 + 9 = 1,416.
                raf.seek(cvID * 469 + 9);
                raf.writeInt(recruiterID);
                raf.writeLong(noteHash);
                result = SUCCESS;
            }
        } catch (Exception e) {
            ErrorTracker.recordThrowable("ApiRecruimentInterview62_SetRecruiterID", "Process", e);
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
        recruiterID = 1 + ThreadLocalRandom.current().nextInt(10);
        recruiterNote = "Người quen";
    }

}
