/*
 * Private message of type 3 holding a forwarded message ID, a validation time and text. readBody
 * must consume the int, long and UTF string in the same order that writeBody produces them.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class ForwardMessage extends PrivateMessage {
	public int forwardMgID;
	public long validateTime;
	public String content;

	/**
	 * MessageStore.getMessage maps type byte 3 back to this class.
	 */
	public ForwardMessage() {
		this.type = 3;
	}

	@Override
	protected final void readBody(RandomAccessFile buffer) throws IOException {
		forwardMgID  = buffer.readInt();
		validateTime = buffer.readLong();
		content      = buffer.readUTF();
	}

	@Override
	protected final void writeBody(RandomAccessFile buffer) throws IOException {
		buffer.writeInt(forwardMgID);
		buffer.writeLong(validateTime);
		buffer.writeUTF(content == null ? "" : content);
	}

	@Override
	protected final void writeBodyToPacket(ByteWriter buffer) {
		buffer.writeInt(forwardMgID);
		buffer.writeLong(validateTime);
		buffer.writeString(content);
	}
}
