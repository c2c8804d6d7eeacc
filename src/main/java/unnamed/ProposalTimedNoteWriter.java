/*
 * Writes a 21-byte note block like ProposalNoteWriter but with a timestamp given by the caller;
 * setAcceptanceRecord places it at record offset 51, so it ends at 72, where the proposal body
 * starts.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class ProposalTimedNoteWriter implements FileWriteAction
{
    private byte statusCode;
    private int proposalID;
    private long timestamp;
    private String comment;

    ProposalTimedNoteWriter(byte statusCode, int proposalID, long timestamp, String comment)
    {
        this.statusCode = statusCode;
        this.proposalID = proposalID;
        this.timestamp = timestamp;
        this.comment = comment;
    }

    @Override
    public final void writeTo(RandomAccessFile dataStore) throws IOException
    {
        dataStore.writeByte(statusCode);
        dataStore.writeInt(proposalID);
        dataStore.writeLong(timestamp);
        dataStore.writeLong(StoreHolder.stringStore.toId(comment));
    }
}
