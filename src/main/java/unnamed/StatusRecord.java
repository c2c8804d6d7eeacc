/*
 * Writes 13 bytes at the file's current position: a status byte, an int, then the current time in
 * milliseconds; TransactionStore writes it at offset 74 to set acceptance status, acceptor and
 * acceptance time together.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 状态和员工ID记录
 */
final class StatusRecord implements FileWriteAction {
    private byte status;
    private int value;

    StatusRecord(byte status, int value) {
        this.status = status;
        this.value = value;
    }

    @Override
    public final void writeTo(RandomAccessFile file) throws IOException {
        file.writeByte(status);
        file.writeInt(value);
        file.writeLong(System.currentTimeMillis());
    }
}
