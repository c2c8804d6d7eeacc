/*
 * Base of the stored chat records. Subclasses define the disk and packet layouts, and toPacket
 * wraps the packet form after a version prefix. versionStore must be assigned before writing or
 * packing.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public abstract class Message {
	public static MessageVersionStore versionStore;

	public byte type;
	public long messageTime;
	public int messageID;
	public int senderID;

	public abstract void writeTo  (RandomAccessFile buffer) throws IOException;
	public abstract void readFrom (RandomAccessFile buffer) throws IOException;

	public abstract void writeToPacket(ByteWriter buffer);

	@SuppressWarnings("resource")
	public final ByteWriter toPacket(int recipientID) {
		// Packet 99 starts with a short version, then the subclass fields. The version is the
		// shared chat version for Integer.MAX_VALUE and the recipient's own chat version
		// otherwise.
		ByteWriter writer = new ByteWriter((short)99);

		if (recipientID == Integer.MAX_VALUE) {
			writer.writeShort(versionStore.readVersion());
		}
		else {
			writer.writeShort(versionStore.dataManager.getVersionChat(recipientID));
		}

		writeToPacket(writer);

		return writer;
	}
}
