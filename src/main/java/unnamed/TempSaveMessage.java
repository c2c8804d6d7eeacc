package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The sender's new content for its own group message lastMGId.
 */
public final class TempSaveMessage extends GroupMessage {
	public int lastMGId;
	public String content;

	public TempSaveMessage() {
		this.type = 55;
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
