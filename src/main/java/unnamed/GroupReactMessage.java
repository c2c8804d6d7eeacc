package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class GroupReactMessage extends GroupMessage {
	public int reactID;
	public long validateTime;
	public String emoji;

	public GroupReactMessage() {
		this.type = 54;
	}

	@Override
	protected final void readBody(RandomAccessFile buffer) throws IOException {
		reactID      = buffer.readInt();
		validateTime = buffer.readLong();
		emoji        = buffer.readUTF();
	}

	@Override
	protected final void writeBody(RandomAccessFile buffer) throws IOException {
		buffer.writeInt(reactID);
		buffer.writeLong(validateTime);
		buffer.writeUTF(emoji == null ? "" : emoji);
	}

	@Override
	protected final void writeBodyToPacket(ByteWriter buffer) {
		buffer.writeInt(reactID);
		buffer.writeLong(validateTime);
		buffer.writeString(emoji);
	}
}
