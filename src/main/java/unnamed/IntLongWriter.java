package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class IntLongWriter implements FileWriteAction {
	private int tokenType;

	private long expDate;

	IntLongWriter(int type, long expiry) {
		tokenType = type;
		expDate = expiry;
	}

	@Override
	public final void writeTo(RandomAccessFile file) throws IOException {
		file.writeInt(tokenType);
		file.writeLong(expDate);
	}
}
