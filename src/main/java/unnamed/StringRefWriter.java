/*
 * Writes a device slot for setCheckinDevice: the id, then the name's stringStore reference only
 * when the id is non-zero, so a zero id leaves the old reference in place.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class StringRefWriter implements FileWriteAction {

    private long slotId;
    private String deviceName;

    StringRefWriter(long id, String name){
        this.slotId = id;
        this.deviceName = name;
    }

    @Override
    public final void writeTo(RandomAccessFile file) throws IOException {
        file.writeLong(this.slotId);
        if (this.slotId != 0L)
            file.writeLong(StoreHolder.stringStore.putString(this.deviceName));
    }

}
