/*
 * Private message of type 6 carrying a message ID and a boolean flag, stored and sent as an int
 * followed by a boolean.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class StatusMessage extends PrivateMessage {
	public boolean flag;
	public int lastMGId;

	/**
	 * MessageStore.getMessage maps type byte 6 back to this class.
	 */
	public StatusMessage() {
		this.type = 6;
	}

	@Override
	protected final void readBody(RandomAccessFile buffer) throws IOException {
		lastMGId = buffer.readInt();
		flag     = buffer.readBoolean();
	}

	@Override
	protected final void writeBody(RandomAccessFile buffer) throws IOException {
		buffer.writeInt(lastMGId);
		buffer.writeBoolean(flag);
	}

	@Override
	protected final void writeBodyToPacket(ByteWriter buffer) {
		buffer.writeInt(lastMGId);
		buffer.writeBoolean(flag);
	}
}
