/*
 * Same slot format as StringRefWriter, used by setCheckinDeviceAlt for the group at 313: id first,
 * name reference only for a non-zero id.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class StringRefWriterAlt implements FileWriteAction {

    private long slotId;
    private String deviceName;

    StringRefWriterAlt(long id, String name){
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
