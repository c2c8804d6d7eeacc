/*
 * Records a candidate's application to a campaign in a fixed-size CV record file, 469 bytes per
 * record. Without tokenUpdate it appends a new record and counts it against the hire platform and
 * campaign totals. With a token it rewrites an existing record, but only while that record's state
 * bytes are still zero. Record writes happen under RecruitmentScoreStore's lock. The attached CV
 * bytes are then saved or removed, and the reply carries an encoded pair token for the record.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.concurrent.ThreadLocalRandom;

public class ApplyCampaignApi extends CandidateCV {
    public int campaignID;
    public String tokenUpdate;
    /**
     * Encoded referrer; when present it must decode to exactly four bytes, which are read as a
     * big-endian employee ID.
     */
    public String referenceCode;

    @Override
    public final Object provide(AbstractHttpSession session) {
        int id;
        if (isBlank(tokenUpdate)) {
            if (campaignID <= 0 || campaignStore.countRecords() <= campaignID) return INVALID;
            // The platform CV count is raised here, before the campaign status check, so a
            // DISABLED reply still follows the increment.
            RecruitmentBase.hirePlatformStore.incrementTotalCV(campaignID, hirePlatform);

            // Integer.MIN_VALUE tells the locked block below to append a new record.
            id = Integer.MIN_VALUE;
        } else {
            int[] ids = idPairCodec.decodePair(tokenUpdate);
            if (ids == null) {
                return TOKEN_TIMEOUT;
            }

            // The campaign comes from the token and overrides any campaignID sent in the request.
            campaignID = ids[0];
            if (campaignID <= 0 || campaignStore.countRecords() <= campaignID) return INVALID;

            File in = new File(store.getBaseCvFile(campaignID));
            long len = in.length();

            // each CV record takes 469 bytes
            id = ids[1];
            if (id < 0) return FAIL;
            // Record count is length/469: a 1407-byte file holds records 0 to 2, so index 3
            // returns FAIL.
            if (id >= len / 469L) return FAIL;
        }
        if (campaignStore.getCampaignStatus(campaignID) == -1) return DISABLED;

        if (referenceCode != null && !referenceCode.equals("")) {
            byte[] data = cipherTable.decode(referenceCode);
            // A bad code sets -1 instead of rejecting the application; a blank code leaves
            // referenceEmployeeID as it was.
            if (data == null || data.length != 4) referenceEmployeeID = -1;
            else {
                // Bytes 0x00 0x00 0x01 0x02 give 256 + 2 = 258; masking with 0xff keeps bytes
                // above 0x7f from sign-extending.
                referenceEmployeeID =
                    ((data[0] & 0xff) << 24) + ((data[1] & 0xff) << 16)
                        + ((data[2] & 0xff) << 8) + ((data[3] & 0xff));
            }
        }
        hasAttachCV = cachedBytes != null;
        cvID = id;

        RecruitmentScoreStore candidateStore = RecruitmentScoreStore.getInstance();
        synchronized (candidateStore.lock) {
            try (RandomAccessFile file = new RandomAccessFile(candidateStore.paths.getBaseCvFile(campaignID), "rw")) {
                // a new CV is appended; an existing one is only rewritten while its state bytes are still 0
                write:
                {
                    if (cvID == Integer.MIN_VALUE) {
                        // The next free slot index equals the current record count, so the write
                        // extends the file; offset 1 holds the creation time in milliseconds.
                        cvID = (int) (file.length() / 469L);
                        file.seek(cvID * 469 + 1);
                        file.writeLong(System.currentTimeMillis());
                    } else {
                        file.seek(cvID * 469);
                        // A non-zero byte at offset 0, 25 or 332 leaves the record untouched, yet
                        // the code below still saves the attachment and replies with success.
                        if (file.readByte() != 0) break write;
                        file.seek(cvID * 469 + 25);
                        if (file.readByte() != 0) break write;
                        file.seek(cvID * 469 + 332);
                        if (file.readByte() != 0) break write;
                    }
                    // Offset 342 is the state byte (1 here, -1 after CvDeleteApi), offset 343 is
                    // the attachment flag, and writeProfile continues from 344.
                    file.seek(cvID * 469 + 342);
                    file.writeByte(1);
                    file.writeBoolean(hasAttachCV);
                    writeProfile(file);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return new ApiResult(-1, SysUtil.getStackTraceString(e));
            }
        }
        if (isBlank(tokenUpdate)) {
            // Runs after the lock is released; a new record at index 4 sets the campaign total to
            // 5.
            CampaignStore.getInstance().setTotalCV(campaignID, cvID + 1);
        }

        try {
            if (cachedBytes == null) {
                // Without an attachment, any earlier file for this record is deleted, so a rewrite
                // without a file drops the old one.
                new File(store.getCandidateFile(campaignID, cvID)).delete();
            } else {
                Files.write(Paths.get(store.getCandidateFile(campaignID, cvID)), cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
            }
            ApiResult result = new ApiResult(1);
            // This token is what AnswerJobQuestionsApi, CvDeleteApi and CvDetailApi accept as
            // tokenUpdate.
            result.data = idPairCodec.encodePair(campaignID, cvID);
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            return new ApiResult(-1, SysUtil.getStackTraceString(e));
        }
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        fullname = "Nguyễn Văn A";
        salaryExpectations = "10tr - 15tr";
        phone = 123456789;
        email = "candidate@mail.example";
        profileURL = "https://www.facebook.com/DonaldTrump";
        // 30 days ahead in milliseconds; the L suffix keeps 2,592,000,000 from overflowing int.
        onboardTime = System.currentTimeMillis() + 30 * 24 * 60 * 60 * 1000L;
        gender = 1;
        // 7,300 days earlier, again computed in long.
        birth = System.currentTimeMillis() - 20 * 365 * 24 * 60 * 60 * 1000L;

        nationality = "Việt nam";
        ethnicity = "Kinh";
        leligion = "không";

        languages = "Việt nam, english";
        hirePlatform = "Vietnamwork";
        // Random employee index from 1 to 10, turned into a reference code string by
        // cipherTable.decodeInt.
        referenceCode = cipherTable.decodeInt(1 + ThreadLocalRandom.current().nextInt(10));

        campaignID = 1;
    }
}
