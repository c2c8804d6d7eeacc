/*
 * Stores quarter-end closings as fixed 31-byte records at offset id*31: a hasAttachment byte, a
 * hasDocument byte, a status byte, fundAccountID as an int, closingTime as a long, closingBalance
 * as a double, and the note as a stringStore id long. Each add, update or flag change appends the
 * id to a version log. query returns the distinct records logged since a given version, plus the
 * new version. One lazily created instance is shared.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class QuarterEndStore extends StoreHolder {

    /**
     * Shared with FundAccountStore; the .qat and .qdoc suffixes keep these files apart.
     */
    private String dataDir = appSettings.getFundAccountDirectory() + "/fund-account/";
    public IntFileStore versionFile;

    private QuarterEndStore() {
        AppConfig.ensureDirectory(dataDir);

        this.open(31, dataDir + "quarter-end-closing");
        this.setSize(31);
        versionFile = new IntFileStore(dataDir + "quarter-end-closing.version");
    }

    public final String attachmentPath(int quarterEndID) {
        return dataDir + quarterEndID + ".qat";
    }

    public final String documentPath(int quarterEndID) {
        return dataDir + quarterEndID + ".qdoc";
    }

    /**
     * Flags start false and status starts at 1; the id is the current record count, so with 3
     * records the new one gets id 3 at byte offset 93.
     */
    public final int addRecord(int fundAccountID, long closingAt, double closingAmount, String note) {
        ByteWriter writer = new ByteWriter(0);
        writer.writeBoolean(false);
        writer.writeBoolean(false);
        writer.writeByte((byte) 1);
        writer.writeInt(fundAccountID);
        writer.writeLong(closingAt);
        writer.writeDouble(closingAmount);
        writer.writeLong(stringStore.getOrCreateId(note));

        int quarterEndID = (int) countRecords();
        writeBytesAt(quarterEndID * 31, writer.buffer);
        versionFile.append(quarterEndID);
        return quarterEndID;
    }

    public final QuarterEndRecord load(int quarterEndID) {
        byte[] buf = readBytes(quarterEndID * 31, 31);
        if (buf == null) {
            return null;
        }
        // Fields must be read in exactly the order addRecord writes them; a failed note lookup is
        // rethrown as RuntimeException.
        ByteReader reader = new ByteReader(buf, buf.length, (byte) 0);
        QuarterEndRecord closing = new QuarterEndRecord();
        closing.id = quarterEndID;
        closing.hasAttachment = reader.readBoolean();
        closing.hasDocument = reader.readBoolean();
        closing.status = reader.readByte();
        closing.fundAccountID = reader.readInt();
        closing.closingTime = reader.readLong();
        closing.closingBalance = reader.readDouble();
        try {
            closing.note = stringStore.getString(reader.readLong());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return closing;
    }

    public final void update(int quarterEndID, byte status, int fundAccountID, long closingAt, double closingAmount,
                             String note) {
        ByteWriter writer = new ByteWriter(0);
        writer.writeByte(status);
        writer.writeInt(fundAccountID);
        writer.writeLong(closingAt);
        writer.writeDouble(closingAmount);
        writer.writeLong(stringStore.getOrCreateId(note));

        // Writing starts at byte 2, which leaves both flags untouched; for id 3 it starts at
        // offset 95.
        writeBytesAt(quarterEndID * 31 + 2, writer.buffer);
        versionFile.append(quarterEndID);
    }

    public final void setAttachment(int quarterEndID, boolean hasAttachment) {
        // Only ids above 0 and below the record count are written and logged; any other id is
        // silently ignored.
        if (quarterEndID > 0 && countRecords() > quarterEndID) {
            writeBooleanAt(quarterEndID * 31, hasAttachment);
            versionFile.append(quarterEndID);
        }
    }

    public final void setDocument(int quarterEndID, boolean hasDocument) {
        if (quarterEndID > 0 && countRecords() > quarterEndID) {
            // Offset +1 is the hasDocument byte, which follows hasAttachment at +0.
            writeBooleanAt(quarterEndID * 31 + 1, hasDocument);
            versionFile.append(quarterEndID);
        }
    }

    public final HashMap query(int version) {
        HashMap res = new HashMap();
        IntPage quarterEndIDs = versionFile.read(version);
        if (quarterEndIDs.values != null && quarterEndIDs.values.length != 0) {
            ArrayList data = new ArrayList();
            // As in FundAccountStore.query, an id repeated in the log page is loaded only once.
            Arrays.stream(quarterEndIDs.values).distinct().forEach(value -> {
                QuarterEndRecord closing = load(value);
                if (closing != null) {
                    data.add(closing);
                }
            });
            res.put("data", data);
        }
        res.put("version", quarterEndIDs.end);
        return res;
    }

    private static QuarterEndStore instance = null;

    public static synchronized QuarterEndStore getInstance() {
        if (instance == null) {
            instance = new QuarterEndStore();
        }
        return instance;
    }
}
