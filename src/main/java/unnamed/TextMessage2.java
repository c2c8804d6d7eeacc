package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class TextMessage2 extends GroupMessage {
	public String content;

	public TextMessage2() {
		this.type = 51;
	}

	@Override
	protected final void readBody(RandomAccessFile buffer) throws IOException {
		content = buffer.readUTF();
	}

	@Override
	protected final void writeBody(RandomAccessFile buffer) throws IOException {
		buffer.writeUTF(content == null ? "" : content);
	}

	@Override
	protected final void writeBodyToPacket(ByteWriter buffer) {
		buffer.writeString(content);
	}
}
