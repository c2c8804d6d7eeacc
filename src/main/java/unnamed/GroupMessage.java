/*
 * Base for messages addressed to a group. writeTo stores a header of type, time, sender and group
 * ID before the subclass body, then files the message ID in each member's list. readFrom restores
 * only groupID and leaves groupInfo for MessageStore to resolve.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public abstract class GroupMessage extends Message {
	public GroupInfo groupInfo;
	public int groupID;

	protected abstract void readBody (RandomAccessFile buffer) throws IOException;
	protected abstract void writeBody(RandomAccessFile buffer) throws IOException;

	@Override
	public final void writeTo(RandomAccessFile buffer) throws IOException {
		buffer.writeByte(type);
		buffer.writeLong(messageTime);
		buffer.writeInt(senderID);
		buffer.writeInt(groupInfo.groupID);

		writeBody(buffer);

		if (groupInfo.listMembers != null) {
			for (int memberID : groupInfo.listMembers) {
				versionStore.writeListEntry(memberID, messageID);
			}
		}
	}

	@Override
	public final void readFrom(RandomAccessFile buffer) throws IOException {
		messageTime = buffer.readLong();
		senderID    = buffer.readInt();
		groupID     = buffer.readInt();

		readBody(buffer);
	}

	protected abstract void writeBodyToPacket(ByteWriter buffer);

	@Override
	public final void writeToPacket(ByteWriter buffer) {
		buffer.writeInt(messageID);
		buffer.writeLong(messageTime);
		buffer.writeInt(senderID);
		buffer.writeByte(type);
		buffer.writeInt(groupInfo.groupID);

		writeBodyToPacket(buffer);
	}
}
