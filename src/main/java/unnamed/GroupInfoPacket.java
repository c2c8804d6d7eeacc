/*
 * Group-info message of type 100 with empty file bodies. Its packet body is the admin ID, the
 * name, a short member count and then each member ID.
 */
package unnamed;

import java.io.RandomAccessFile;

public final class GroupInfoPacket extends GroupMessage {

	public GroupInfoPacket() {
		this.type = 100;
	}

	@Override
	protected final void readBody(RandomAccessFile raf) {}

	@Override
	protected final void writeBody(RandomAccessFile raf) {}

	@Override
	protected final void writeBodyToPacket(ByteWriter out) {
		out.writeInt(this.groupInfo.admin);
		out.writeString(this.groupInfo.name);
		final int[] listMembers = this.groupInfo.listMembers;
		// A null member list is sent as count zero.
		final short length = (short) (listMembers == null ? 0 : listMembers.length);
		out.writeShort(length);
		for (short i = 0; i < length; ++i)
			out.writeInt(listMembers[i]);
	}

}
