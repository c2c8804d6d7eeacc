/*
 * Stores each equipment item's lend history in a per-item file of 64-byte slots, under a directory
 * built from EquipmentStore.rootPath and the equipment ID. Per-entry .sign, .give and .retrieve
 * files sit beside it in that directory. appendRecord writes the first 32 bytes of a slot, and
 * setClaimAt stamps the newest slot. The other set methods patch flags and retrieve fields at
 * fixed offsets inside a given slot, in the layout HistoryRecord.read decodes. Of the file methods
 * only appendRecord is synchronized.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class HistoryStore {
    public static StringStore stringStore;
    /**
     * Must be set before any call, because every path is built from its rootPath.
     */
    public EquipmentStore equipmentStore;
    private static HistoryStore instance = null;

    public final String getDirectory(int equipmentID) {
        return this.equipmentStore.rootPath + equipmentID + "/";
    }

    private String getHistoryPath(int equipmentID) {
        return this.getDirectory(equipmentID) + "/history";
    }
    /**
     * Per-entry files are named by history ID: ID 4 gives the directory followed by 4.sign.
     */
    public final String getSignPath(int equipmentID, int historyID) {
        return this.getDirectory(equipmentID) + historyID + ".sign";
    }

    public final String getGivePath(int equipmentID, int historyID) {
        return this.getDirectory(equipmentID) + historyID + ".give";
    }

    public final String getRetrievePath(int equipmentID, int historyID) {
        return this.getDirectory(equipmentID) + historyID + ".retrieve";
    }

    /**
     * from and to are inclusive slot indexes, and indexes outside the file are skipped rather than
     * failing. Opening in rw mode creates an empty history file if none exists.
     */
    public final HistoryList queryHistory(int equipmentID, int from, int to) {
        HistoryList result = new HistoryList();

        try (RandomAccessFile file = new RandomAccessFile(this.getHistoryPath(equipmentID), "rw"))  {
            result.countHistory = countRecords(file);
            HistoryRecord record;
            // When both bounds are -1, it returns up to the newest 100 entries, newest first. With
            // 250 slots it reads 249 down to 150.
            if (from == -1 && to == -1) {
                // newest 100 records, newest first
                for(int index = result.countHistory - 1; index > result.countHistory - 100 - 1; --index) {
                    if (index >= 0) {
                        (record = new HistoryRecord()).historyID = index;
                        record.read(file);
                        result.listHistory.add(record);
                    }
                }
            } else if (from < to) {
                // Ascending when from is below to: 5..8 reads 5, 6, 7 and 8.
                for(int index = from; index <= to; ++index) {
                    if (index >= 0 && index < result.countHistory) {
                        (record = new HistoryRecord()).historyID = index;
                        record.read(file);
                        result.listHistory.add(record);
                    }
                }
            } else {
                // Otherwise descending from from to to, so equal bounds read that single entry.
                for(int index = from; index >= to; --index) {
                    if (index >= 0 && index < result.countHistory) {
                        (record = new HistoryRecord()).historyID = index;
                        record.read(file);
                        result.listHistory.add(record);
                    }
                }
            }
        } catch (Exception e) {
            // The error is only printed, so a failed open gives countHistory 0 and an empty list.
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns the slot index written, or -1 on an I/O error. When newRecord is false on a
     * non-empty file, the lend fields of the newest slot are overwritten instead of adding a slot.
     * The flag, claim and retrieve bytes of that slot stay as they were.
     */
    public final synchronized int appendRecord(int equipmentID, int lenderID, long lendAt, long dueTime, long lendNoteId, int borrowerID, boolean newRecord) {
        int index = -1;

        try (RandomAccessFile file = new RandomAccessFile(this.getHistoryPath(equipmentID), "rw")) {
            // On an empty file, writing the last byte of slot 0 grows the file to 64 bytes, so
            // countRecords sees one slot. This applies whatever newRecord is.
            if (file.length() == 0L) {
                index = 0;
                file.seek(63L);
                file.writeByte(0);
                file.seek(0L);
            } else if (newRecord) {
                index = countRecords(file);
                // Grows the file to cover the new slot. With 2 slots, index 2 writes byte 191 and
                // the file becomes 192 bytes long.
                file.seek((index + 1 << 6) - 1);
                file.writeByte(0);
                file.seek(index << 6);
            } else {
                // With 3 slots, this rewrites slot 2.
                index = countRecords(file) - 1;
                file.seek(index << 6);
            }
            
            // These 32 bytes are the leading fields HistoryRecord.read expects. lendNoteId is the
            // StringStore ID that read resolves.
            file.writeInt(lenderID);
            file.writeLong(lendAt);
            file.writeLong(dueTime);
            file.writeLong(lendNoteId);
            file.writeInt(borrowerID);
        } catch (IOException e) {
            e.printStackTrace();
            index = -1;
        }

        return index;
    }

    public final void setClaimAt(int equipmentID) {
        try (RandomAccessFile file = new RandomAccessFile(this.getHistoryPath(equipmentID), "rw")) {
            int count = countRecords(file);
            // claimAt sits at offset 35 of the newest slot. On an empty file, count is 0 and the
            // seek target is -29, which throws and is only printed.
            file.seek((count - 1 << 6) + 35);
            file.writeLong(System.currentTimeMillis());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public final void setRetrieveInfo(int equipmentID, int historyID, byte retrieveStatus, long retrieveAt, int retrieveBy, long retrieveNoteId) {
        try (RandomAccessFile file = new RandomAccessFile(this.getHistoryPath(equipmentID), "rw")) {
            // retrieveStatus starts at offset 43, followed by retrieveAt, retrieveBy and
            // retrieveNoteId, which end exactly at byte 63.
            file.seek((historyID << 6) + 43);
            file.writeByte(retrieveStatus);
            file.writeLong(retrieveAt);
            file.writeInt(retrieveBy);
            file.writeLong(retrieveNoteId);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public final void setHasSign(int equipmentID, int historyID, boolean value) {
        try (RandomAccessFile file = new RandomAccessFile(this.getHistoryPath(equipmentID), "rw")) {
            // hasSign is at offset 33, between hasGiveAttachment at 32 and hasRetrieveAttachment
            // at 34.
            file.seek((historyID << 6) + 32 + 1);
            file.writeBoolean(value);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public final void setHasGiveAttachment(int equipmentID, int historyID, boolean value) {
        try (RandomAccessFile file = new RandomAccessFile(this.getHistoryPath(equipmentID), "rw")) {
            file.seek((historyID << 6) + 32);
            file.writeBoolean(value);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public final void setHasRetrieveAttachment(int equipmentID, int historyID, boolean value) {
        try (RandomAccessFile file = new RandomAccessFile(this.getHistoryPath(equipmentID), "rw")) {
            file.seek((historyID << 6) + 32 + 2);
            file.writeBoolean(value);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private static int countRecords(RandomAccessFile file) throws IOException {
        long length;
        // Rounds up, so a partial trailing slot still counts: 130 bytes gives 3.
        return (length = file.length()) % 64L == 0L ? (int)(length / 64L) : (int)(length / 64L + 1L);
    }

    /**
     * Synchronized so that concurrent first calls still create only one store.
     */
    public static final synchronized HistoryStore getInstance() {
        if (instance == null) {
            instance = new HistoryStore();
        }

        return instance;
    }
}
