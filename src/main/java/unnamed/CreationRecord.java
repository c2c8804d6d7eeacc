/*
 * Writes a 13-byte creation header: byte 1, the int given to the constructor, then the current
 * time in milliseconds. ContractStore passes the creator's employee id.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class CreationRecord implements FileWriteAction {
    private int receivableID;
    CreationRecord(int checkTimeOnlyReceivableID){this.receivableID=checkTimeOnlyReceivableID;}
    @Override
    public final void writeTo(RandomAccessFile dfile) throws IOException {
        dfile.writeByte(1);
        dfile.writeInt(receivableID);
        dfile.writeLong(System.currentTimeMillis());
    }

}
