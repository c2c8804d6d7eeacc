/*
 * Writes a 21-byte note block at the file's current position: a status byte, an int id, the
 * current time in milliseconds, then the string-store id of the comment. setApprovalRecord places
 * it at record offset 30, so it ends at 51.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class ProposalNoteWriter implements FileWriteAction
{
    private byte statusCode;
    private int proposalID;
    private String comment;

    ProposalNoteWriter(byte statusCode, int proposalID, String comment)
    {
        this.statusCode = statusCode;
        this.proposalID = proposalID;
        this.comment = comment;
    }

    @Override
    public final void writeTo(RandomAccessFile dataStore) throws IOException
    {
        dataStore.writeByte(statusCode);
        dataStore.writeInt(proposalID);
        dataStore.writeLong(System.currentTimeMillis());
        dataStore.writeLong(StoreHolder.stringStore.toId(comment));
    }
}
