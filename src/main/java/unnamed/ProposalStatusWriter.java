/*
 * Writes the 13-byte head of a new proposal record: status 1, the given int (createProposal passes
 * the creator id) and the current time in milliseconds.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class ProposalStatusWriter implements FileWriteAction
{
    private int proposalID;

    ProposalStatusWriter(int proposalID)
    {
        this.proposalID = proposalID;
    }

    @Override
    public final void writeTo(RandomAccessFile dataStore) throws IOException
    {
        dataStore.writeByte(1);
        dataStore.writeInt(proposalID);
        dataStore.writeLong(System.currentTimeMillis());
    }
}
