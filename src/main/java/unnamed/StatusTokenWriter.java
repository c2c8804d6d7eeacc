package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class StatusTokenWriter implements FileWriteAction {
	private byte status;

	private byte[] token;

	StatusTokenWriter(byte statusValue, byte[] tokenBytes) {
		status = statusValue;
		token = tokenBytes;
	}

	@Override
	public final void writeTo(RandomAccessFile file) throws IOException {
		file.writeByte(status);
		file.writeLong(System.currentTimeMillis());
		if (token.length == 16) {
			file.writeBoolean(true);
			file.write(token);
		} else {
			file.writeBoolean(false);
			file.write(token);
		}
	}
}
