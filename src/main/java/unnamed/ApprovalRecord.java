/*
 * Writes a flag byte, a four-byte user ID and an eight-byte timestamp, 13 big-endian bytes, at the
 * file pointer; ExpenseJournal places them at record offset 63.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class ApprovalRecord implements FileWriteAction {
  private byte flag;
  private int userID;
  private long signedAt;

  ApprovalRecord(byte flag, int userID, long signedAt) {
    this.flag = flag;
    this.userID = userID;
    this.signedAt = signedAt;
  }

  @Override
  public final void writeTo(RandomAccessFile dst) throws IOException {
    dst.writeByte(flag);
    dst.writeInt(userID);
    dst.writeLong(signedAt);
  }
}
