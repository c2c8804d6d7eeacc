/*
 * Private message of type 1 whose body is a single string. A null content is stored on disk as an
 * empty UTF string.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class TextMessage extends PrivateMessage {
	public String content;

	public TextMessage() {
		this.type = 1;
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
