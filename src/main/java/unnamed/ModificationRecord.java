package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Writes updater id and current time, 12 bytes, with no status byte.
 */
final class ModificationRecord implements FileWriteAction {
  private int userID;

  ModificationRecord(int userID) {
    this.userID = userID;
  }

  @Override
  public final void writeTo(RandomAccessFile dst) throws IOException {
    dst.writeInt(userID);
    dst.writeLong(System.currentTimeMillis());
  }
}
