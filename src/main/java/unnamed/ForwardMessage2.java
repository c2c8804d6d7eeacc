package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class ForwardMessage2 extends GroupMessage {
	public int forwardMgID;
	public long validateTime;
	public String content;

	public ForwardMessage2() {
		this.type = 53;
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
