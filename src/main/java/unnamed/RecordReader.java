/*
 * Reads one device slot at a fixed offset and, only when its leading id is non-zero, stores a
 * ClientInfo with that id and the looked-up name in slotsOut[0]; otherwise slotsOut is left
 * unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class RecordReader implements FileReadAction {

    private long offset;
    private ClientInfo[] slotsOut;

    RecordReader(long o, ClientInfo[] info){
        this.offset = o;
        this.slotsOut = info;
    }

    @Override
    public final void readFrom(RandomAccessFile file) throws IOException {
        file.seek(this.offset);
        long slotId;
        if ((slotId = file.readLong()) != 0L) {
            this.slotsOut[0] = new ClientInfo();
            this.slotsOut[0].identifier = slotId;
            this.slotsOut[0].deviceInfo = StoreHolder.stringStore.getString(file.readLong());
        }
    }

}
