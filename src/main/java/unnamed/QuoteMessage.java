/*
 * Private message of type 2 holding a quoted message ID, a validation time and text. It is written
 * as an int, a long and a string, in the same order on disk and in packets.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class QuoteMessage extends PrivateMessage {
	public int quoteID;
	public long validateTime;
	public String content;

	/**
	 * MessageStore.getMessage maps type byte 2 back to this class.
	 */
	public QuoteMessage() {
		this.type = 2;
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
