/*
 * Member-list message of type 103. Its body, in file and packet form alike, is a short count
 * followed by that many int member IDs.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class MemberListPacket extends GroupMessage {

	public int[] listMembers;

	public MemberListPacket() {
		this.type = 103;
	}

	@Override
	protected final void readBody(RandomAccessFile raf) throws IOException {
		final short length = raf.readShort();
		// A negative count read from the file makes this allocation throw.
		this.listMembers = new int[length];
		for (short i = 0; i < length; ++i)
			this.listMembers[i] = raf.readInt();
	}

	@Override
	protected final void writeBody(RandomAccessFile raf) throws IOException {
		// A null list is written as count zero, so readBody restores it as an empty array rather
		// than null.
		if (this.listMembers == null) {
			raf.writeShort(0);
		} else {
			// The count is a signed short, so only lengths up to 32767 fit.
			final short length = (short) this.listMembers.length;
			raf.writeShort(length);
			for (short i = 0; i < length; ++i)
				raf.writeInt(this.listMembers[i]);
		}
	}

	@Override
	protected final void writeBodyToPacket(ByteWriter out) {
		if (this.listMembers == null) {
			out.writeShort((short) 0);
		} else {
			final short length = (short) this.listMembers.length;
			out.writeShort(length);
			for (short i = 0; i < length; ++i)
				out.writeInt(this.listMembers[i]);
		}
	}

}
