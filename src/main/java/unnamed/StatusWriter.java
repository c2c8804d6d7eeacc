/*
 * Writes a 13-byte approval block (status byte, employee id and current time) at the current file
 * position; setApprovingStatus aims it at byte 13 of a campaign record.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class StatusWriter implements FileWriteAction {

    private byte status;
    private int employeeID;

    StatusWriter(byte status, int employeedID) {
        this.status = status;
        this.employeeID = employeedID;
    }

    @Override
    public final void writeTo(RandomAccessFile writer)
            throws IOException {
        writer.writeByte(this.status);
        writer.writeInt(this.employeeID);
        writer.writeLong(System.currentTimeMillis());
    }
}
