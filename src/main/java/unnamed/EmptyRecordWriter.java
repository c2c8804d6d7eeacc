/*
 * Writes a zero byte and a zero int at the current file position; writeCampaign uses it to reset
 * bytes 13 to 17.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class EmptyRecordWriter implements FileWriteAction {

    EmptyRecordWriter() {
    }

    @Override
    public final void writeTo(RandomAccessFile writer)
            throws IOException {
        writer.writeByte(0);
        writer.writeInt(0);
    }
}
