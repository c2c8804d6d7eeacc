/*
 * Writes a zeroed 44-byte block (two ints, three longs, an int and a long) at the file's current
 * position, so the caller must seek first.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class EmptyEquipmentRecord implements FileWriteAction {
  @Override
  public final void writeTo(RandomAccessFile file) throws IOException {
    file.writeInt(0);         //4
    file.writeInt(0);         //4
    file.writeLong(0);       //8
    file.writeLong(0);       //8
    file.writeLong(0);   //8
    file.writeInt(0);     //4
    file.writeLong(0);         //8
  }
}
