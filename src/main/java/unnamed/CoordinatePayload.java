/*
 * Writes a pair of doubles, latitude then longitude, as 16 bytes to a RandomAccessFile;
 * PayableStore reuses it to store dept and paid together.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class CoordinatePayload implements FileWriteAction {

    private double latitude, longitude;

    CoordinatePayload(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void writeTo(RandomAccessFile raf) throws IOException {
        raf.writeDouble(this.latitude);
        raf.writeDouble(this.longitude);
    }
}
