/*
 * Callback that RecordFile.readWith runs on its open file while holding the file lock.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public interface FileReadAction 
{
    void readFrom(RandomAccessFile aThis) throws IOException;
}
