/*
 * Writes one byte followed by one long, 9 bytes; ContractStore uses it to store an access level
 * together with the password's string id.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class HashRecord implements FileWriteAction {

    private byte kind;
    private long hash;

    HashRecord(byte kind, long hash) {
        this.kind = kind;
        this.hash = hash;
    }

    @Override
    public final void writeTo(RandomAccessFile dfile) throws IOException {
        dfile.writeByte(kind);
        dfile.writeLong(hash);
    }
}
