/*
 * Writes a 12-byte update stamp: the int given to the constructor, then the current time in
 * milliseconds. ContractStore passes the updating employee's id.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class TimestampRecord implements FileWriteAction{
    private int receivableID;
    TimestampRecord(int updateBy){this.receivableID=updateBy;}
    @Override
    public final void writeTo(RandomAccessFile dfile) throws IOException {
        dfile.writeInt(receivableID);
        dfile.writeLong(System.currentTimeMillis());
    }

}
