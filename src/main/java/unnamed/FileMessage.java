/*
 * Private message of type 8 carrying a size and two strings. The disk body is an int followed by
 * two UTF strings, with null strings stored as empty, and the packet body uses the same order
 * through ByteWriter.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileMessage extends PrivateMessage {
	public String fileDescription;
	public String content;
	public int fileSize;

	/**
	 * MessageStore.getMessage maps type byte 8 back to this class.
	 */
	public FileMessage() {
		this.type = 8;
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
