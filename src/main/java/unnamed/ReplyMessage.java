package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The sender's new content for its own message lastMGId.
 */
public final class ReplyMessage extends PrivateMessage {
	public int lastMGId;
	public String content;

	public ReplyMessage() {
		this.type = 5;
	}

	@Override
	protected final void readBody(RandomAccessFile buffer) throws IOException {
		lastMGId = buffer.readInt();
		content  = buffer.readUTF();
	}

	@Override
	protected final void writeBody(RandomAccessFile buffer) throws IOException {
		buffer.writeInt(lastMGId);
		buffer.writeUTF(content == null ? "" : content);
	}

	@Override
	protected final void writeBodyToPacket(ByteWriter buffer) {
		buffer.writeInt(lastMGId);
		buffer.writeString(content);
	}
}
