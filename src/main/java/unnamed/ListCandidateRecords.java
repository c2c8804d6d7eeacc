/*
 * Lists a campaign's candidate CVs from its fixed-size record file, each with its job question
 * answers loaded, and returns the total record count as the result message. The file length fixes
 * how many records exist, and begin and end pick the window and the direction. Campaign id 0
 * passes the check here.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

public class ListCandidateRecords extends PrimaryKeyTable {

    public int campaignID;
    public int begin;
    public int end;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession httpSession) {
        if (campaignID < 0 || campaignStore.countRecords() <= campaignID) {
            return FAIL;
        }
        ArrayList<CandidateCV> list = new ArrayList();
        int limitedCount = 0;
        RandomAccessFile raf = null;
        try {
            // each candidate record takes 469 bytes
            limitedCount = (int) ((raf = new RandomAccessFile(pathConfig.getBaseCvFile(campaignID), "rw")).length() / 469L);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Opening with "rw" creates a missing file, so a campaign with no file counts 0 records. A
        // partial trailing record is dropped, so 4,700 bytes gives 10. If the open fails, nothing
        // is read and the count stays 0.
        if (raf != null) {
            // Both bounds at -1 means newest first: i runs from the last index down to
            // limitedCount minus 9,999, so at most 9,999 records come back.
            if (this.begin == -1 && end == -1) {
                for (int i = limitedCount - 1; i > limitedCount - 10000; --i) {
                    if (i >= 0 && i < limitedCount) {
                        try {
                            CandidateCV candidateCV = new CandidateCV();
                            candidateCV.cvID = i;
                            candidateCV.readRecord(raf);
                            candidateCV.loadAnswerJobQuestions(campaignID);
                            list.add(candidateCV);
                        } catch (Exception e) {
                            // A record that fails to read or load is printed and left out, and the
                            // loop goes on.
                            e.printStackTrace();
                        }
                    }
                }
            } else if (this.begin < end) {
                // Inclusive at both ends, and indexes outside the file are skipped, so begin 0 and
                // end 5 on a 3-record file reads 0, 1, 2.
                for (int i = this.begin; i <= end; ++i) {
                    if (i >= 0 && i < limitedCount) {
                        try {
                            CandidateCV candidateCV = new CandidateCV();
                            candidateCV.cvID = i;
                            candidateCV.readRecord(raf);
                            candidateCV.loadAnswerJobQuestions(campaignID);
                            list.add(candidateCV);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // Descends inclusively, so begin 5 and end 2 reads 5, 4, 3, 2, and equal bounds
                // read one record.
                for (int i = this.begin; i >= end; --i) {
                    if (i >= 0 && i < limitedCount) {
                        try {
                            CandidateCV candidateCV = new CandidateCV();
                            candidateCV.cvID = i;
                            candidateCV.readRecord(raf);
                            candidateCV.loadAnswerJobQuestions(campaignID);
                            list.add(candidateCV);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        if (raf != null) {
            try {
                raf.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        return new ApiResult(1, "" + limitedCount, list);
    }

    @Override
    public final void prepare(AbstractHttpSession httpSession) {
        campaignID = 1;
        begin = -1;
        end = -1;
    }

}
