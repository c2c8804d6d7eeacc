/*
 * Writes 16 zero bytes (two longs) at the file's current position, where the caller has seeked.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class EmptyTrailerRecord implements FileWriteAction {
    @Override
    public final void writeTo(RandomAccessFile file) throws IOException {
        file.writeLong(0);         //8
        file.writeLong(0);         //8
    }
}
