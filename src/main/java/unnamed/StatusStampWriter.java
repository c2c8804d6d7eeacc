package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class StatusStampWriter implements FileWriteAction {
	@Override
	public final void writeTo(RandomAccessFile file) throws IOException {
		file.writeByte(1);
		file.writeLong(System.currentTimeMillis());
	}
}
