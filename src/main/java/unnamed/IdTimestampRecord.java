/*
 * Writes a 16-byte header at the file's current position: two big-endian ints, then the current
 * time in milliseconds as a long; CollectionStore places it at the start of each new collection
 * record.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 存储ID和时间的数据
 */
final class IdTimestampRecord implements FileWriteAction {
    private int id;
    private int ownerId;

    IdTimestampRecord(int id, int ownerId) {
        this.id = id;
        this.ownerId = ownerId;
    }

    @Override
    public final void writeTo(RandomAccessFile file) throws IOException {
        file.writeInt(id);
        file.writeInt(ownerId);
        file.writeLong(System.currentTimeMillis());
    }
}
