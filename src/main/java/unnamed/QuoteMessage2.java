package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class QuoteMessage2 extends GroupMessage {
	public int quoteID;
	public long validateTime;
	public String content;

	public QuoteMessage2() {
		this.type = 52;
	}

	@Override
	protected final void readBody(RandomAccessFile buffer) throws IOException {
		quoteID      = buffer.readInt();
		validateTime = buffer.readLong();
		content      = buffer.readUTF();
	}

	@Override
	protected final void writeBody(RandomAccessFile buffer) throws IOException {
		buffer.writeInt(quoteID);
		buffer.writeLong(validateTime);
		buffer.writeUTF(content == null ? "" : content);
	}

	@Override
	protected final void writeBodyToPacket(ByteWriter buffer) {
		buffer.writeInt(quoteID);
		buffer.writeLong(validateTime);
		buffer.writeString(content);
	}
}
