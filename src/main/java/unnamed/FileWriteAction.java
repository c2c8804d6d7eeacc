/*
 * Callback that RecordFile.writeWith runs under the file lock after seeking to the given offset.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public interface FileWriteAction
{
    void writeTo(RandomAccessFile aThis) throws IOException;
}
