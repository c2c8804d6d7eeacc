/*
 * Writes two doubles back to back, 16 bytes in all; ContractStore passes dept and paid through it
 * to set both totals at once.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class CoordinateRecord implements FileWriteAction {

    private double latitude;
    private double longitude;

    CoordinateRecord(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void writeTo(RandomAccessFile dfile) throws IOException {
	dfile.writeDouble(latitude);
	dfile.writeDouble(longitude);
    }
}
