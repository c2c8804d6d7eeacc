/*
 * Writes a 32-byte record (int ID, longs time, updatedAt and deadline, int status) at the file's
 * current position. The caller must first seek to the record's offset.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class EquipmentRecord implements FileWriteAction {
  private int id;
  private long time;
  private long updatedAt;

  private long deadline;
  private int status;

  EquipmentRecord(int id, long time, long updatedAt, long deadline, int status) {
    this.id = id;
    this.time = time;
    this.updatedAt = updatedAt;
    this.deadline = deadline;
    this.status = status;
  }

  @Override
  public final void writeTo(RandomAccessFile file) throws IOException {
    file.writeInt(this.id);         //4
    file.writeLong(this.time);       //8
    file.writeLong(this.updatedAt);   //8
    file.writeLong(this.deadline);   //8
    file.writeInt(this.status);     //4
  }
}
