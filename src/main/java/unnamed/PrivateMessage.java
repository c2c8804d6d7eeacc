/*
 * Base for one-to-one messages. The disk record holds type, time, receiver and sender before the
 * subclass body, and writeTo then files the message ID in both the sender's and the receiver's
 * lists.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public abstract class PrivateMessage extends Message {
	public int receiverID;
	protected abstract void readBody (RandomAccessFile buffer) throws IOException;
	protected abstract void writeBody(RandomAccessFile buffer) throws IOException;

	@Override
	public final void writeTo(RandomAccessFile buffer) throws IOException {
		buffer.writeByte(type);
		buffer.writeLong(messageTime);
		buffer.writeInt(receiverID);
		buffer.writeInt(senderID);

		writeBody(buffer);

		versionStore.writeListEntry(senderID, messageID);
		versionStore.writeListEntry(receiverID, messageID);
	}

	@Override
	public final void readFrom(RandomAccessFile buffer) throws IOException {
		messageTime = buffer.readLong();
		receiverID  = buffer.readInt();
		senderID    = buffer.readInt();

		readBody(buffer);
	}

	protected abstract void writeBodyToPacket(ByteWriter buffer);

	@Override
	public final void writeToPacket(ByteWriter buffer) {
		buffer.writeInt(messageID);
		buffer.writeLong(messageTime);
		buffer.writeInt(senderID);
		buffer.writeByte(type);
		buffer.writeInt(receiverID);

		writeBodyToPacket(buffer);
	}
}
