/*
 * Writes 13 bytes for a new record at offset 0: status 1, the user ID, then the current
 * millisecond time.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class CreationRecord2 implements FileWriteAction {
  private int userID;

  CreationRecord2(int userID) {
    this.userID = userID;
  }

  @Override
  public final void writeTo(RandomAccessFile dst) throws IOException {
    dst.writeByte(1);
    dst.writeInt(userID);
    dst.writeLong(System.currentTimeMillis());
  }
}
