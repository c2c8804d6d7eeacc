/*
 * Writes bytes 0 to 12 of a new campaign record (status 1, the creator and the current time) at
 * the current file position.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class CampaignCreateWriter implements FileWriteAction {

    private Campaign campaign;

    CampaignCreateWriter(Campaign c) {
        this.campaign = c;
    }

    @Override
    public final void writeTo(RandomAccessFile writer)
            throws IOException {
        writer.writeByte(1);
        writer.writeInt(this.campaign.createBy);
        writer.writeLong(System.currentTimeMillis());
    }
}
