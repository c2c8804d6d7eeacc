/*
 * Loads one lend history entry from a history file made of 64-byte slots, using historyID as the
 * slot index. The two note fields are stored as long IDs and resolved through the shared
 * StringStore. The caller sets historyID before calling read. Read failures are logged, and the
 * fields not yet read keep their defaults.
 */
package unnamed;

import java.io.RandomAccessFile;

public final class HistoryRecord {
    public static StringStore stringStore;
    public int historyID;
    public int lenderID;
    public long lendAt;
    public long dueTime;
    public String lendNote;
    public int borrowerID;
    public boolean hasGiveAttachment;
    public boolean hasSign;
    public boolean hasRetrieveAttachment;
    public long claimAt;
    public byte retrieveStatus;
    public long retrieveAt;
    public int retrieveBy;
    public String retrieveNote;

    public final void read(RandomAccessFile file) {
        try {
            // The slot offset is historyID times 64: historyID 3 starts at byte 192.
            file.seek((long)(this.historyID << 6));
            this.lenderID = file.readInt();             //4
            this.lendAt = file.readLong();           //8
            this.dueTime = file.readLong();           //8

            this.lendNote = stringStore.getString(file.readLong());    //8

            this.borrowerID = file.readInt();           //4
            // The flags sit at offsets 32, 33 and 34, claimAt at 35 and retrieveStatus at 43,
            // matching HistoryStore's setters. Together the fields fill the 64-byte slot exactly.
            this.hasGiveAttachment = file.readBoolean();    //1
            this.hasSign = file.readBoolean();          //1
            this.hasRetrieveAttachment = file.readBoolean();    //1
            this.claimAt = file.readLong();          //8
            this.retrieveStatus = file.readByte();      //1
            this.retrieveAt = file.readLong();          //8
            this.retrieveBy = file.readInt();           //4
            this.retrieveNote = stringStore.getString(file.readLong());    //8
        } catch (Exception e) {
            ErrorTracker.recordThrowable("DTO_EquipmentHistory", "read", e);
            return;
        }
    }
}
