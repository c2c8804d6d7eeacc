package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class TokenWriter implements FileWriteAction {
	private int status;

	private byte[] token;

	TokenWriter(int statusValue, byte[] tokenBytes) {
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
		} else if (token.length == 4) {
			file.writeBoolean(false);
			file.write(token);
		}
	}
}
