package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class GroupFileMessage extends GroupMessage {
	public String fileDescription;
	public String content;
	public int fileSize;

	public GroupFileMessage() {
		this.type = 58;
	}

	@Override
	protected final void readBody(RandomAccessFile buffer) throws IOException {
		fileSize        = buffer.readInt();
		fileDescription = buffer.readUTF();
		content         = buffer.readUTF();
	}

	@Override
	protected final void writeBody(RandomAccessFile buffer) throws IOException {
		buffer.writeInt(fileSize);
		buffer.writeUTF(fileDescription == null ? "" : fileDescription);
		buffer.writeUTF(content == null ? "" : content);
	}

	@Override
	protected final void writeBodyToPacket(ByteWriter buffer) {
		buffer.writeInt(fileSize);
		buffer.writeString(fileDescription);
		buffer.writeString(content);
	}
}
